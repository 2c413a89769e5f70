/*
 * Requests the market status through API index 0 with the given JSON body and returns the
 * HttpResult, turning thrown errors into an error result. Any code other than 1 then picks a
 * reaction: some run login, logout or message handlers on the main dispatcher, some only log, and
 * a few do nothing. The result is returned either way, so callers must still check its code.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.MarketStatusBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

class MarketStatusFetcher(
    private val context: Context?,
    private val activity: StockDetailsActivity,
    private val request: JSONObject
) {
    /**
     * Any Throwable other than cancellation from the request becomes an error result via ExceptionHttpResult.build, and
     * that result is returned after handling.
     */
    suspend operator fun invoke(): HttpResult<MarketStatusBean> {
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiByIndex(activity, 0).getMarketStatus(request)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being reported as a failed request.
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e)
                .also { LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${e.message}") }
        }
        // Code 1 is treated as success and skips all error handling.
        if (result.code == 1) return result
        when (result.code) {
            400 -> withContext(Dispatchers.Main) { ParamErrorToastLambda() }
            401 -> withContext(Dispatchers.Main) { StartLoginLambda(context, result)() }
            402 -> withContext(Dispatchers.Main) { LogoutToMainTask(context) }
            500 -> withContext(Dispatchers.Main) { ServerErrorToastLambda() }
            1100201 -> withContext(Dispatchers.Main) { ServerLogoutLambda(result, context)() }
            6 -> {
                LogUtils.warn("---->数据拉取失败")
            }

            504 -> {
                LogUtils.debug("TradeFragment" + (",断网中，没有网络缓存"))
            }

            // these codes show no message
            1010110, 1010109, 1010602 -> {}
            4001 -> {
                LogUtils.debug("TradeFragment" + (",网络连接超时或者网络连接不可达"))
            }

            4002 -> {
                LogUtils.warn("IO异常")
            }

            4000 -> {
                // Hawk's networkStatus defaults to 1, so an unset value counts as connected and
                // the message is shown.
                val isNetworkConnected =
                    Hawk.get("networkStatus", 1) == 1
                if (isNetworkConnected) withContext(Dispatchers.Main) {
                    ShowResultMessage(result)
                }
            }

            else -> {
                // A result with a null msg falls through with no message.
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) { ShowErrorMessage(msg) }
                }
            }
        }
        return result
    }
}
