/*
 * Calls checkAssetAccount through the activity's API client and acts on the result code. Code 1
 * returns at once. Known codes log, show a message, or redirect to login or MainActivity, and
 * unlisted codes show the message. UI work runs on Dispatchers.Main, and the three helper
 * functions below handle the event posting and navigation.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.UserCache
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

/**
 * 在协程中请求接口，并按返回码处理结果
 */
suspend inline fun apiCallCoroutine(context: Context?, reLogin: Boolean = false, activity: SearchActivity): HttpResult<Any> {
    // Any Throwable other than cancellation from the request is turned into an error result by HttpException.build, so the
    // code checks below always see a result.
    val result = try {
        LogUtils.debug("TradeFragment,63 apiCall call()==============")
        ApiClientFactory.getApi(activity).checkAssetAccount()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        val errorResult = HttpException.build(context, e)
        LogUtils.tagError("ApiCaller", e.message)
        errorResult
    }

    if (result.code == 1) {
        return result
    }

    when (result.code) {
        500 -> withContext(Dispatchers.Main) { serverErrorCoroutine() }
        504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        6 -> LogUtils.error("---->数据拉取失败")
        400 -> withContext(Dispatchers.Main) { paramErrorCoroutine() }
        401 -> withContext(Dispatchers.Main) { LoginRedirect(context, result) }
        // A 402 logs out only when reLogin is true; otherwise nothing happens and the result is
        // returned.
        402 -> if (reLogin) withContext(Dispatchers.Main) { LogoutRedirect(context) }
        4000 -> {
            // The message is shown only when the stored networkStatus is 1, which is also the
            // default when none is stored.
            val ns = Hawk.get("networkStatus", 1)
            if (null != ns && ns == 1)
                withContext(Dispatchers.Main) { result.msg?.let { showMessageCoroutine(it) } }
        }
        1100201 -> {
            // Without reLogin, a 1100201 returns the result with no message or logout.
            if (!reLogin) return result
            withContext(Dispatchers.Main) { LogoutWithMessage(result, context) }
        }
        4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        4002 -> LogUtils.error("IO异常")
        // These codes take no action and go straight to the final return.
        1010110, 1010109, 1010602 -> {}
        else -> {
            result.msg?.let {
                withContext(Dispatchers.Main) { showMessageCoroutine(it) }
            }
        }
    }

    return result
}

/**
 * LoginActivity跳转中带错误码
 */
inline fun LoginRedirect(context: Context?, result: HttpResult<*>) {
    if (context == null) return

    val intent = Intent(context, LoginActivity::class.java)
    // Passes the result code to LoginActivity as the "code" extra; a null context means nothing is
    // started.
    val bundle = Bundle().apply {
        putInt("code", result.code)
    }
    intent.run {
        putExtras(bundle)
    }
    context.startActivity(intent)
}

/**
 * 发送登出事件并跳转到 MainActivity
 */
inline fun LogoutRedirect(context: Context?) {
    // The logout event is posted before the null check, so it fires even without a context.
    EventBus.getDefault().post(CounterLogoutEvent())
    if (context == null) return

    val intent = Intent(context, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
    }
    context.startActivity(intent)
}

/**
 * 提示返回信息，发送交易柜台登出事件并跳转到 MainActivity
 */
suspend inline fun LogoutWithMessage(result: HttpResult<*>, context: Context?) {
    result.msg?.let {
        withContext(Dispatchers.Main) { showMessageCoroutine(it) }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // The message and event happen regardless of context; only the navigation needs one.
    if (context == null) return

    val intent = Intent(context, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
    }
    context.startActivity(intent)
}
