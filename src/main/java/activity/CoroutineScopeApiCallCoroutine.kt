/*
 * Sends an SMS-code check request through the encrypted API client, reacts to the returned code,
 * then returns the result. Any failure except cancellation is turned into an HttpResult by
 * HttpException.build, so every path reaches the code dispatch. Depending on the code, the when
 * block logs, opens LoginActivity or MainActivity, or posts a logout event on EventBus, with most
 * of these branches on the main dispatcher.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.UserCache
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

// 发送短信验证请求，并按返回码处理结果
suspend fun CoroutineScope.ApiCallCoroutine(
    context: Context?,
    activity: SMSCodeActivity,
    data: JSONObject,
): HttpResult<Any> {
    // Any Throwable other than cancellation from the request becomes an HttpResult, so the code handling below always runs
    // and callers get a result instead of an exception.
    val result: HttpResult<Any> = try {
        // 执行实际 api 请求
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        val encryptedFactory = ApiClientFactory.getApiOrEncrypted(activity, true)
        encryptedFactory.checkUserSms(data)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops; if the Throwable branch caught it, a
        // cancelled request would become an error result and run the handlers.
        throw e
    } catch (e: Throwable) {
        // 把异常转换成 HttpResult
        val httpResult = HttpException.build(context, e)
        LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        httpResult
    }

    // Codes not listed fall to else, which shows msg only when it is non-null, so a code such as
    // 300 with a null msg does nothing visible.
    when (result.code) {
        // 成功
        1 -> Unit
        6 -> {
            LogUtils.error("---->数据拉取失败")
        }
        //服务器错误
        500 -> withContext(Dispatchers.Main) {
            CommonUtils.logDebug("server error")
        }
        //参数错误
        400 -> withContext(Dispatchers.Main) {
            CommonUtils.logDebug("param error")
        }
        //未登录
        401 -> withContext(Dispatchers.Main) {
            // Without a context no screen is opened, but the 401 result is still returned.
            if (context != null) {
                val intent = Intent(context, LoginActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
        //交易账户登出
        1100201 -> withContext(Dispatchers.Main) {
            result.msg?.let { msg ->
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(msg)
                }
            }
            // The event carries the trade id read from UserCache now, before MainActivity is
            // started.
            EventBus.getDefault()
                .post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

            if (context != null) {
                val intent = Intent(context, MainActivity::class.java)
                // The 402 branch sends the same extras, so both logout codes open MainActivity the
                // same way.
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                context.startActivity(intent)
            }
        }
        //柜台登出
        402 -> withContext(Dispatchers.Main) {
            EventBus.getDefault()
                .post(CounterLogoutEvent())

            if (context != null) {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                context.startActivity(intent)
            }
        }
        //断网中，没有网络缓存
        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }
        //网络连接超时或者网络连接不可达
        4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }
        //IO异常
        4002 -> {
            LogUtils.error("IO异常")
        }
        // 这些返回码不提示
        1010110, 1010109, 1010602 -> {}

        // 只有 networkStatus 为 1 时才提示
        4000 -> {
            // Hawk returns the default 1 when nothing is stored, so the message shows unless
            // another value was saved; a stored 0 silences code 4000.
            if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(result.msg)
                }
            }
        }
        // 错误提示
        else -> {
            result.msg?.let { msg ->
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(msg)
                }
            }
        }
    }

    // The result is also returned after a handled error, so callers must check the code
    // themselves.
    return result
}
