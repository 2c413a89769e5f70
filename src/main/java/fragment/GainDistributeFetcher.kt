/*
 * Requests gain-distribution data through the API client at index 0 and returns the resulting
 * HttpResult whether it succeeded or failed. Thrown errors are turned into results, and a non-1
 * code then selects one side effect: a log line, a toast, a login or logout redirect, or the
 * server's message. Every UI side effect is switched onto the main dispatcher, so callers may run
 * this from any coroutine context.
 */
package fragment

import android.content.Context
import bean.GainDistributeBean
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun MarketOverviewFragment.GainDistributeFetcher(
    context: Context,
    params: JSONObject
): HttpResult<GainDistributeBean> {
    // Any Throwable other than cancellation from the API lookup or call becomes an HttpResult, so failures reach the same
    // code dispatch.
    val result = try {
        LogUtils.info("TradeFragment,43 apiCall call()===============")
        val api = ApiClientFactory.getApiByIndex(getMContext(), 0)
        api.getGainDistribution(params)
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working instead of reporting it as a failed
        // request.
        throw e
    } catch (e: Throwable) {
        val httpResult = HttpException.build(context, e)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${e.message}")
        httpResult
    }
    // Code 1 needs no handling, so a successful result is only returned.
    if (result.code == 1) {
    } else {
        when (result.code) {
            6 -> LogUtils.warn("---->数据拉取失败")
            400 -> withContext(Dispatchers.Main) { ParamErrorToast() }
            401 -> withContext(Dispatchers.Main) { LoginRedirect(context, result) }
            402 -> withContext(Dispatchers.Main) { LogoutRedirect(context) }
            500 -> withContext(Dispatchers.Main) { ServerErrorToast() }
            504 -> LogUtils.info("TradeFragment,断网中，没有网络缓存")
            4000 -> {
                // With no stored value the status defaults to 1, so the message is shown; any
                // other stored value suppresses it.
                val networkStatus = Hawk.get<Int>("networkStatus",1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ShowResultMessage(result)
                    }
                }
            }
            4001 -> {
                LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.warn("IO异常")
            }
            1010110, 1010109, 1010602 -> {
                // These codes are deliberately not shown to the user
            }
            1100201 -> withContext(Dispatchers.Main) { TrsLogoutRedirect(result, context) }
            else -> {
                // If the result has no message, nothing is shown for an unlisted code.
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        ShowTextToast(msg)
                    }
                }
            }
        }
    }
    // The caller gets the same result after any side effect has finished.
    return result
}
