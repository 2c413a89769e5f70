/*
 * Requests the security quote list through the API client at index 0 and returns the result. Any
 * thrown failure except cancellation becomes an error result built by HttpException. Each failure
 * code then triggers one logging or main-thread action before that result is returned.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

class FetchTradeDataCoroutine(
    private val context: Context,
    private val fragment: TradeTRSAccountFragment,
    private val params: JSONObject
) {
    suspend operator fun invoke(): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            val api = ApiClientFactory.getApiByIndex(fragment.getMContext(), 0)
            api.getSecurityQuoteList(params)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, rather than being turned into an
            // error result by the catch-all below.
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e).also {
                LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            }
        }

        // Code 1 is treated as success and returned with no side effects.
        if (result.code == 1) {
            return result
        }

        when (result.code) {
            500 -> withContext(Dispatchers.Main) {
                ServerErrorMsgAction()
            }
            400 -> withContext(Dispatchers.Main) {
                ParamErrorMsgAction()
            }
            401 -> withContext(Dispatchers.Main) {
                LoginRedirectAction(context, result)
            }
            402 -> withContext(Dispatchers.Main) {
                LogoutToMainAction(context)
            }
            1100201 -> withContext(Dispatchers.Main) {
                LogoutAndRedirectAction(result, context)
            }
            4002 -> LogUtils.warn("IO异常")
            6 -> LogUtils.warn("---->数据拉取失败")
            4000 -> {
                // For 4000, the message is shown only when the stored networkStatus equals 1; a
                // missing key also defaults to 1.
                val netStatus = Hawk.get<Int>("networkStatus", 1)
                if (netStatus == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(result.msg)
                    }
                }
            }
            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            else -> if (result.code != 1010109 && result.code != 1010602 && result.code != 1010110) {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(it)
                    }
                }
            }
        }

        return result
    }
}
