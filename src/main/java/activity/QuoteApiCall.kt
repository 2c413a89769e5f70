/*
 * Fetches security info through the API client at index 0 and, for any result whose code is not 1,
 * runs a handler picked by that code: some branches only log, others pass a message to
 * CommonUtils.logDebug, open login, or log the user out. Request failures other than cancellation
 * become a result through HttpException.build. The same result is returned for every code, so
 * callers still check the code.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import kotlinx.coroutines.CancellationException
import utils.CommonUtils
import http.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun quoteApiCall(context: Context?, activity: TrsFirmBargainActivity, params: JSONObject): HttpResult<QuoteBean> {
    val httpResult: HttpResult<QuoteBean>

    // Any Throwable other than cancellation from the request becomes the result built by HttpException.build, so the
    // request itself never throws out of here.
    httpResult = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiByIndex(activity, 0).getSecurityInfo(params)
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the calling coroutine is not turned into an error result.
        throw e
    } catch (e: Throwable) {
        val exceptionResult = HttpException.build(context, e)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${e.message}")
        exceptionResult
    }

    if (httpResult.code == 1)
        return httpResult
    else
        when (httpResult.code) {
            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }
            500 -> {
                // Branches that start activities or call the message helpers switch to
                // Dispatchers.Main, while the logging-only branches stay on the caller's
                // dispatcher.
                withContext(Dispatchers.Main) { showServerError() }
            }
            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.warn("IO异常")//io流出错
            }
            400 -> {
                withContext(Dispatchers.Main) { showParamError() }
            }
            401 -> {
                withContext(Dispatchers.Main) { loginRedirect(context, httpResult) }
            }
            402 -> {
                withContext(Dispatchers.Main) { logoutRedirect(context) }
            }
            1100201 -> {
                withContext(Dispatchers.Main) { logoutWithMessage(httpResult, context) }
            }
            4000 -> {
                // Hawk returns the default 1 when no status was stored, so the message goes out
                // unless another status was saved; for example, a stored 0 suppresses it.
                val networkStatus = Hawk.get<Int?>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { showResultMessage(httpResult) }
                }
            }
            6 -> {
                LogUtils.warn("---->数据拉取失败")
                //数据拉取失败
            }
            // These codes are returned with no logging or UI action.
            1010110, 1010109, 1010602 -> {
                //不做任何处理
            }
            else -> {
                val errorMsg = httpResult.msg
                errorMsg?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(it)
                    }
                }
            }
        }
    return httpResult
}
