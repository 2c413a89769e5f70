/*
 * Fetches combined market status with the given params through the API client at index 0, and
 * always returns the resulting HttpResult to the caller. A result with code 1 goes straight back.
 * Any other code first runs a matching side effect: a log line, or a handler run on the main
 * dispatcher for parameter errors, logouts, server errors and counter logouts. The fragment is
 * only used for its context, so it must be attached when the call runs.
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
import utils.CommonUtils
import utils.LogUtils

class ApiCallResultHandler(
    private val context: Context,
    private val fragment: OptionFragment2,
    private val params: JSONObject
) {
    suspend fun invoke(): HttpResult<MarketStatusListBean> {
        val name = "ApiCaller"
        // Any throwable other than cancellation is turned into an HttpResult by HttpException.build, so failures
        // fall through the same code dispatch as server errors.
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            // requireContext throws if the fragment is detached, and the Throwable catch below
            // turns that into an error result like any network failure.
            val api = ApiClientFactory.getApiByIndex(fragment.requireContext(), 0)
            api.getCombinedMarketStatus(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val exceptionHttpResult = HttpException.build(context, e)
            LogUtils.error(name, " ExceptionHttpResult.build=${e.message}")
            exceptionHttpResult
        }
        var networkStatus: Int?
        // Code 1 is a successful response
        if (result.code == 1) {
            return result
        } else {
            when (result.code) {
                6 -> {
                    LogUtils.warn("---->数据拉取失败")
                }

                400 -> {
                    // These handlers touch UI-side utilities, so each one switches to the main
                    // dispatcher and then returns to the calling context before the result is
                    // returned.
                    withContext(Dispatchers.Main) {
                        ParamErrorCoroutine().invoke()
                    }
                }

                401 -> {
                    withContext(Dispatchers.Main) {
                        LoginRedirectCoroutine(context, result)
                    }
                }

                402 -> {
                    withContext(Dispatchers.Main) {
                        LogoutRedirectCoroutine(context).invoke()
                    }
                }

                500 -> {
                    withContext(Dispatchers.Main) {
                        ServerErrorCoroutine().run()
                    }
                }

                504 -> {
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                }

                1100201 -> {
                    withContext(Dispatchers.Main) {
                        TrsLogoutRedirectCoroutine(result, context).invoke()
                    }
                }

                4000 -> {
                    // With no stored value, the default of 1 applies, so the code is logged unless
                    // a different status has been saved.
                    networkStatus = Hawk.get<Int>("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug("code: " + result.code)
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
                    val code = result.code
                    // These three codes are deliberately kept quiet. Any other unknown code logs
                    // the server message, and only when msg is non-null.
                    if (code != 1010110 && code != 1010109 && code != 1010602) {
                        result.msg?.let {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(it)
                            }
                        }
                    }
                }
            }

            // Failed results are returned too, so the caller can branch on the code after the side
            // effects have run.
            return result
        }
    }
}
