/*
 * Sends a trade order request through the default API client and maps its result code to logging,
 * messages, or login and logout handling. Failures become an HttpResult built by
 * HttpException.build, so they go through the same code dispatch. Branches that touch the UI
 * switch to Dispatchers.Main, and the result is returned unchanged.
 */
package activity

import android.content.Context
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

/**
 * Never throws: any Throwable other than cancellation from the call becomes an HttpResult via HttpException.build, and
 * that result is returned whatever its code.
 */
suspend fun <T> ApiResultHandler(activity: Context, params: JSONObject): HttpResult<T> {
    val httpResult: HttpResult<T> = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getDefaultApiNoContext().createTrsOrder(params) as HttpResult<T>
    } catch (t: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still stops, since the Throwable catch
        // below would otherwise turn it into an error result.
        throw t
    } catch (t: Throwable) {
        val httpExceptionResult = HttpException.build(activity, t)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + t.message)
        httpExceptionResult
    }
    // Code 1 counts as success and skips all handling below.
    if (httpResult.code == 1) {
        return httpResult
    }
    when (httpResult.code) {
        6 -> {
            LogUtils.warn("---->数据拉取失败")
        }
        500 -> {
            withContext(Dispatchers.Main){
                CommonUtils.logDebug("server error")
            }
        }
        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }
        400 -> {
            withContext(Dispatchers.Main){
                CommonUtils.logDebug("param error")
            }
        }
        // Codes 401, 402 and 1100201 pass the activity to session routines on the main thread.
        401 -> {
            withContext(Dispatchers.Main) { StartLoginActivity(activity, httpResult) }
        }
        402 -> {
            withContext(Dispatchers.Main) { logoutToMainActivity(activity) }
        }
        1100201 -> {
            withContext(Dispatchers.Main) { LogoutCoroutine(httpResult, activity) }
        }
        4000 -> {
            // For code 4000, a message shows only while the stored networkStatus is 1, which is
            // also the default when nothing is stored.
            if ((Hawk.get<Int>("networkStatus", 1)) == 1) {
                withContext(Dispatchers.Main){
                    CommonUtils.logDebug(httpResult.msg)
                }
            }
        }
        4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.warn("IO异常")
        }
        else -> {
            // Any other code shows its non-null msg, except 1010110, 1010109 and 1010602, which
            // stay silent.
            if (httpResult.code != 1010110 && httpResult.code != 1010109 && httpResult.code != 1010602) {
                val message = httpResult.msg
                if (message != null) {
                    withContext(Dispatchers.Main){
                        CommonUtils.logDebug(message)
                    }
                }
            }
        }
    }
    return httpResult
}
