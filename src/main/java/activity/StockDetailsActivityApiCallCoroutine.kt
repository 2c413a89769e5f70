/*
 * Calls getSecurityInfo on API client 0 and passes the HttpResult through handle, which reacts to
 * its code and returns the same result. Failures other than cancellation become an HttpResult via
 * HttpException.build and go through the same handling, so callers get a result instead of an
 * exception. Reactions either log or run on the Main dispatcher.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.AppLog

internal class ApiCallCoroutine(
    private val context: Context,
    private val activity: StockDetailsActivity,
    private val params: JSONObject,
) {
    suspend operator fun invoke(): HttpResult<QuoteBean> {
        val httpResult = try {
            AppLog.d("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiByIndex(activity, 0).getSecurityInfo(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val result = HttpException.build(context, e)
            AppLog.e("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            return handle(result)
        }
        return handle(httpResult)
    }

    private suspend fun handle(httpResult: HttpResult<QuoteBean>): HttpResult<QuoteBean> {
        when (httpResult.code) {
            // Success skips all handling; every other branch falls through to return the same
            // result.
            1 -> return httpResult
            6 -> AppLog.w("---->数据拉取失败")
            400 -> {
                withContext(Dispatchers.Main) { ParamErrorToastCoroutine() }
            }
            1100201 -> {
                withContext(Dispatchers.Main) { LogoutRedirectCoroutine(httpResult, context).invoke() }
            }
            401 -> {
                withContext(Dispatchers.Main) { RedirectToLogin(context, httpResult) }
            }
            402 -> {
                withContext(Dispatchers.Main) { LogoutToMain(context) }
            }
            500 -> {
                withContext(Dispatchers.Main) { ServerErrorToastCoroutine() }
            }
            4000 -> {
                // The 4000 message is logged only when the stored network status is 1; a missing
                // value defaults to 1.
                val netStatus: Int? = Hawk.get("networkStatus", 1)
                if (netStatus == 1) {
                    withContext(Dispatchers.Main) { ResultMessageToastCoroutine(httpResult).invoke() }
                }
            }
            4001 -> AppLog.d("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> AppLog.w("IO异常")
            504 -> AppLog.d("TradeFragment,断网中，没有网络缓存")
            1010110, 1010109, 1010602 -> {
                // no message is shown for these codes
            }
            else -> {
                // Unlisted codes log the server message when one is present; a null message is
                // ignored.
                val msg = httpResult.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) { MessageToastCoroutine(msg).invoke() }
                }
            }
        }
        return httpResult
    }
}
