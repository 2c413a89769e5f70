/*
 * Performs the funds distribution request on the API client at index 0 and decides what the UI
 * should do with the outcome. A result with code 1 goes straight back to the caller. Any other
 * code is matched to a reaction: a log line, a toast, the login screen, a logout, or nothing at
 * all. Every UI reaction is switched onto the main thread. The caller gets the same result object
 * back in every case.
 */
package fragment

import android.content.Context
import bean.FundsDistDataBean
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/**
 * Fetches funds distribution data through the API at index 0, and
 * handles any error code before returning the result.
 */
class FundsDistFetchLambda(
    private val context: Context,
    private val tradeFragment: StockDetailFragment,
    private val params: JSONObject
) {

    suspend fun invoke(): HttpResult<FundsDistDataBean> {
        // Any failure of the call is turned into an error result
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiByIndex(tradeFragment.requireContext(), 0).getDistAndFlow(params)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stays cancellable and is not turned into
            // an error result.
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e).also {
                LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            }
        }
        // Code 1 is treated as success, so none of the error handling below runs.
        if (result.code == 1) {
            return result
        }
        // Error codes are reported on the main thread; the result is returned either way
        when (result.code) {
            6 -> LogUtils.warn("---->数据拉取失败")
            400 -> withContext(Dispatchers.Main) {
                ParamErrorLambda().invoke()
            }
            401 -> withContext(Dispatchers.Main) {
                OpenLoginScreen(context, result).invoke(this)
            }
            402 -> withContext(Dispatchers.Main) {
                LogoutToMain(context).invoke()
            }
            500 -> withContext(Dispatchers.Main) {
                ServerErrorLambda().invoke()
            }
            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4000 -> {
                // The stored "networkStatus" defaults to 1 when unset, and only the value 1 lets
                // the 4000 toast show.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ResultMessageLambda(result).invoke()
                    }
                }
            }
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            4002 -> LogUtils.warn("IO异常")
            1100201 -> withContext(Dispatchers.Main) {
                LogoutRedirectLambda(result, context).invoke()
            }
            // These codes, like 1010602 below, trigger no reaction and fall through to the return.
            1010110, 1010109 -> {}
            1010602 -> {}
            else -> {
                // Any unmatched code shows its message as a toast, and a null message shows
                // nothing.
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        MessageLambda(msg).invoke()
                    }
                }
            }
        }
        return result
    }
}
