/*
 * Fetches a page of security quotes through API client 0 and returns the result unchanged in every
 * case that is not a cancellation. Success (code 1) returns at once. Every other code is reacted
 * to first: some are only logged, some show the result message on the main thread, 401 and 402 run
 * redirect tasks, and 1100201 posts a logout event and reopens MainActivity.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

internal suspend fun fetchOptionPage(
    context: Context?,
    activity: OptionLandActivity,
    builder: JSONObject
): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
    // Any Throwable other than cancellation, including one from getApiByIndex, is turned into a result by
    // HttpException.build.
    val result = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        val api = ApiClientFactory.getApiByIndex(activity, 0)
        api.getSecurityQuoteList(builder)
    } catch (t: CancellationException) {
        // Rethrowing lets coroutine cancellation keep propagating, instead of the catch below
        // turning it into an error result.
        throw t
    } catch (t: Throwable) {
        HttpException.build(context, t).also {
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + t.message)
        }
    }
    if (result.code == 1) {
        return result
    }

    when (result.code) {
        500 -> withContext(Dispatchers.Main) { CommonUtils.logDebug("server error") }
        400 -> withContext(Dispatchers.Main) { CommonUtils.logDebug("param error") }
        // Both redirect tasks are built and invoked straight away on the main dispatcher, and the
        // caller still receives the original result.
        401 -> withContext(Dispatchers.Main) { LoginRedirectTask(context, result)() }
        402 -> withContext(Dispatchers.Main) { CounterLogoutRedirectTask(context)() }
        1100201 -> withContext(Dispatchers.Main) {
            result.msg?.run {
                withContext(Dispatchers.Main) { CommonUtils.logDebug(this@run) }
            }

            // The event carries the trade id read from UserCache at this moment, so it is posted
            // before anything else changes.
            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
            // Without a context only the message and the event happen; with one, MainActivity is
            // started with type 3 and isSkip set to true.
            if (context != null) {
                val actIntent =
                    Intent(context, MainActivity::class.java)
                actIntent.putExtra("type", 3)
                actIntent.putExtra("isSkip", true)
                context.startActivity(actIntent)
            }
        }

        6 -> LogUtils.warn("---->数据拉取失败")
        4002 -> LogUtils.warn("IO异常")
        4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        else -> {
            when (result.code) {
                4000 -> {
                    // The message appears only when the stored networkStatus is 1, and an unset
                    // value defaults to 1.
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) { CommonUtils.logDebug(result.msg) }
                    }
                }

                504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                // These three codes are accepted with no log and no message.
                1010110 -> {}
                1010109 -> {}
                1010602 -> {}
                else -> {
                    // Any other code shows its msg, and nothing is shown when msg is null.
                    result.msg?.run {
                        withContext(Dispatchers.Main) { CommonUtils.logDebug(this@run) }
                    }
                }
            }
        }
    }
    return result
}
