/*
 * Sends the user SMS request through the client from ApiClientFactory and maps the result code to
 * a side effect: a message, a logout with navigation, or the login screen. Failures other than
 * cancellation become a result from HttpException.build, so they go through the same switch. UI
 * work is moved to the main thread with withContext.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.LogUtils

suspend fun SMSCodeActivity.apiCallCoroutine(context: Context?, params: JSONObject): HttpResult<Any?> {
    val result: HttpResult<Any?> = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiOrEncrypted(this, true).sendUserSms(params)
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        // A Throwable other than cancellation from getting the client or sending is turned into a result, so local
        // failures also go through the code switch below.
        HttpException.build(context, t).also {
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + t.message)
        }
    }
    // Every branch gives back the same result object: codes 1, 504 and 1100201 return early, and
    // the rest fall through to the final return.
    when (result.code) {
        1 -> return result
        6 -> {
            LogUtils.warning("---->数据拉取失败")
        }
        500 -> withContext(Dispatchers.Main) {
            showErrorMessageCoroutine("server error")
        }
        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            return result
        }
        // Shows the server message if there is one and posts a logout event carrying the trade id
        // from UserCache. It then opens MainActivity the same way counterLogoutNavigationCoroutine
        // does, but posts a different event.
        1100201 -> {
            withContext(Dispatchers.Main) {
                result.msg?.let { showErrorMessageCoroutine(it) }
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
            return result
        }
        400 -> withContext(Dispatchers.Main) {
            showErrorMessageCoroutine("param error")
        }
        401 -> withContext(Dispatchers.Main) {
            openLoginActivityCoroutine(context, result)
        }
        402 -> withContext(Dispatchers.Main) {
            counterLogoutNavigationCoroutine(context)
        }
        4001 -> { //网络连接超时或者网络连接不可达
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.warning("IO异常")
        }
        4000 -> {
            // The message shows only when the stored networkStatus equals 1, which is also the
            // default when nothing is stored.
            val networkStatus = Hawk.get<Int>("networkStatus", 1)
            if (networkStatus != null && networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    showErrorMessageCoroutine(result.msg)
                }
            }
        }
        1010110, 1010109, 1010602
        -> {
            // no message is shown for these codes
        }
        else -> result.msg?.let { msg ->
            withContext(Dispatchers.Main) {
                // Any other code shows the server message, and a null msg shows nothing.
                showErrorMessageCoroutine(msg)
            }
        }
    }
    return result
}
