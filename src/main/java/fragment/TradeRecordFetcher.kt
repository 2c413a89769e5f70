/*
 * Requests today's trade records and turns every outcome into an HttpResult, reacting to failure
 * codes before handing it back. The code picks a UI or log action from the result, and UI actions
 * switch to the main dispatcher through withContext. Every branch returns the same result object,
 * so callers must still check its code themselves.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun TradeTRSAccountFragment.TradeRecordFetcher(context: Context): HttpResult<PageListBean<TradeRecordBean>> {
    // Any throwable from the request other than cancellation becomes an HttpResult via HttpException.build, so the caller
    // always receives a result.
    val result = runCatching {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getDefaultApiNoContext().getTrsTodayOrders()
    }.getOrElse { error ->
        if (error is CancellationException) throw error
        HttpException.build(context, error).also {
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${error.message}")
        }
    }

    // Code 1 means success, and the result is returned untouched with no side effects.
    if (result.code == 1) {
        return result
    } else {
        when (result.code) {
            400 -> withContext(Dispatchers.Main) {
                ParamErrorToast()
            }

            401 -> {
                withContext(Dispatchers.Main) {
                    // The trailing parentheses invoke the value that OpenLoginActivityCoroutine
                    // returns, on the main thread.
                    OpenLoginActivityCoroutine(context, result)()
                }
                return result
            }

            402 -> {
                withContext(Dispatchers.Main) {
                    LogoutRedirectCoroutine(context)()
                }
                return result
            }

            4000 -> {
                // The server message is only shown while the stored network status is 1
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        HttpMessageToast(result)
                    }

                }
            }

            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.warn("IO异常")
            500 -> withContext(Dispatchers.Main) {
                ServerErrorToast()
            }

            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                return result
            }
            1100201 -> {
                withContext(Dispatchers.Main) {
                    LogoutRedirect(result, context)
                }
                return result
            }

            6 -> LogUtils.warn("---->数据拉取失败")

            else -> {
                // Codes 1010110, 1010109 and 1010602 stay silent; for example, code 7 with msg "x"
                // shows "x", while a null msg shows nothing.
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    result.msg?.let { message ->
                        withContext(Dispatchers.Main) {
                            StringMessageToast(message)
                        }
                    }
                }
            }
        }
    }
    // The early returns above give the same object, so all paths yield the unchanged result.
    return result
}
