/*
 * Sends one request through the default API client's sendMobileSmsLegacy call and turns every
 * outcome into an HttpResult, mapping thrown errors through HttpException.build. The result's code
 * then picks a side effect: a log line, a message on the main thread, a login or logout redirect,
 * or, for 1100201, a logout event plus a jump to MainActivity. UI work is switched onto
 * Dispatchers.Main, so the function can be called from a background dispatcher. The result is
 * returned unchanged whatever the code, so the caller must check success itself.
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
import utils.CommonUtils
import utils.LogUtils

suspend fun <T> apiCall(context: Context?, paramsGet: JSONObject): HttpResult<T> {
    val apiResult = try {
        LogUtils.logInfo("TradeFragment,43 apiCall call()===============")
        // The cast is unchecked: because of erasure, T is not verified here, so a wrong T fails
        // later where the caller reads the data.
        ApiClientFactory.getDefaultApiNoContext().sendMobileSmsLegacy(paramsGet) as HttpResult<T>
    } catch (t: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of being reported as a failed
        // result.
        throw t
    } catch (t: Throwable) {
        val result = HttpException.build(context, t) as HttpResult<T>
        LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=" + t.message)
        result
    }
    when (apiResult.code) {
        1 -> {}
        6 -> {
            LogUtils.logError("---->数据拉取失败")
        }
        401 -> {
            withContext(Dispatchers.Main) { LoginRedirectAction(context, apiResult)() }
        }
        402 -> {
            withContext(Dispatchers.Main) { LogoutRedirectAction(context) }
        }
        4000 -> {
            // The message is shown only when the stored status equals 1, and a missing key counts
            // as 1.
            val networkStatus = Hawk.get<Int>("networkStatus", 1)
            networkStatus?.let {
                if (it == 1)
                    withContext(Dispatchers.Main) { CommonUtils.logDebug(apiResult.msg) }
            }
        }
        4001 -> {
            LogUtils.logInfo("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.logError("IO异常")
        }
        504 -> {
            LogUtils.logInfo("TradeFragment,断网中，没有网络缓存")
        }
        400 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("param error")
            }
        }

        500 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
        }

        1100201 -> {
            withContext(Dispatchers.Main) {
                apiResult.msg?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(it)
                    }
                }
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                // With a null context the logout event is still posted, but no navigation happens.
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
        }

        // These codes get no log or message, unlike the else branch, which shows any non-null msg.
        1010110, 1010109, 1010602 -> {}

        else -> {
            apiResult.msg?.let {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(it)
                }
            }
        }
    }
    return apiResult
}
