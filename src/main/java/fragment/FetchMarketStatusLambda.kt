/*
 * Requests the combined market status through API client index 0 and reacts to the result code.
 * invoke runs the request and turns any failure other than cancellation into an error HttpResult.
 * It then passes the result to finish, which returns code 1 at once. Other codes run their own
 * handler, switching to the main thread for those that touch the UI.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.MarketStatusListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

class FetchMarketStatusLambda(
    private val context: Context?,
    private val fragment: MarketOverviewFragment2,
    private val params: JSONObject
) {
    suspend operator fun invoke(): HttpResult<MarketStatusListBean> {
        val result: HttpResult<MarketStatusListBean> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            // requireContext throws when the fragment is detached; the catch below turns that into
            // an error result like any other failure.
            ApiClientFactory.getApiByIndex(fragment.requireContext(), 0)
                .getCombinedMarketStatus(params)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming an error result.
            throw e
        } catch (e: Throwable) {
            // Any failure of the request is turned into an error result
            val failure: HttpResult<MarketStatusListBean> = HttpException.build(context, e)
            LogUtils.logTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            failure
        }
        return finish(result)
    }

    private suspend fun finish(result: HttpResult<MarketStatusListBean>): HttpResult<MarketStatusListBean> {
        // Code 1 counts as success and skips every handler below.
        if (result.code == 1) return result
        when (result.code) {
            6 -> {
                LogUtils.error("---->数据拉取失败")
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorLambda()()
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    LaunchLoginLambda(context, result)()
                }
            }
            402 -> {
                withContext(Dispatchers.Main) {
                    LogoutLambda(context)()
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    ServerErrorLambda()()
                }
            }
            1100201 -> {
                withContext(Dispatchers.Main) {
                    trsLogout(result, context)
                }
            }
            4000 -> {
                // Defaults to 1 when nothing is stored, so the message shows unless another
                // network status was saved.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ShowResultMsgLambda(result)()
                    }
                }
            }
            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.error("IO异常")
            }
            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }
            else -> {
                // These three codes never toast, and a null msg shows nothing either.
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            ToastMessageLambda(it)()
                        }
                    }
                }
            }
        }
        // Handlers only react to the result; the caller gets the same object back for every code.
        return result
    }
}
