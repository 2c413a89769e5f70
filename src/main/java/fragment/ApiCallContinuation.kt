/*
 * Fetches depth quote data for an account through the API client at index 0 and reacts to any
 * non-success code before handing back the result. The network call and log-only reactions run on
 * the caller's dispatcher. Only reactions that touch the UI switch to Dispatchers.Main.
 */
package fragment

import android.content.Context

import bean.HttpResult
import bean.WDListBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.LogUtils
import utils.ToastUtil

/**
 * Returns a result unless cancelled: other exceptions become one, and any code other than 1 triggers its UI or log
 * reaction here before the result goes back to the caller.
 */
suspend fun apiCallContinuation(
    context: Context,
    fragment: TradeFragment3,
    account: JSONObject,
): HttpResult<WDListBean> {
    // This is assigned on both paths (a fetched result or a converted exception), so it is always
    // set before the code check.
    var httpResult: HttpResult<WDListBean>
    try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        httpResult =
            ApiClientFactory.getApiByIndex(
                context,
                0,
            ).getDepthQuoteL2(account)
    } catch (e: CancellationException) {
        // This rethrows so that coroutine cancellation propagates instead of being caught by the
        // Throwable branch below.
        throw e
    } catch (e: Throwable) {
        // Every other Throwable is turned into a result, so only cancellation reaches the caller.
        httpResult = HttpException.build(context, e)
        LogUtils.info("ApiCaller", " ExceptionHttpResult.build=" + e.message)
    }
    // Code 1 means success and skips all handling.
    if (httpResult.code != 1) {
        // 处理特殊错误码
        when (httpResult.code) {
            // Codes 6, 504, 4001 and 4002 only log, so they stay on the current dispatcher.
            6 ->
                LogUtils.warn("---->数据拉取失败")
            // UI reactions run inside withContext(Main), which suspends until the UI call
            // finishes, so the reaction completes before the result is returned.
            400 ->
                withContext(Dispatchers.Main) {
                    paramErrorToast()
                }
            401 ->
                withContext(Dispatchers.Main) {
                    loginRedirect(context, httpResult)
                }
            402 ->
                withContext(Dispatchers.Main) {
                    mainRedirectLogout(context)
                }
            500 ->
                withContext(Dispatchers.Main) {
                    showServerError()
                }
            504 ->
                LogUtils
                    .debug(
                        "TradeFragment,断网中，没有网络缓存",
                    )
            4000 -> {
                // The message is shown only while the stored "networkStatus" value is 1. A missing
                // key defaults to 1, so it also shows then.
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        showResultMessage(httpResult)
                    }
                }
            }
            4001 ->
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4002 ->
                LogUtils.warn("IO异常")
            1100201 ->
                withContext(Dispatchers.Main) {
                    logoutRedirect(httpResult, context)
                }
            // These codes are matched explicitly so that they bypass the else branch's toast.
            1010602, 1010109, 1010110 -> {
            } // 这些错误码不做提示
            else ->
                if (httpResult.msg != null) {
                    // For any unlisted code, a null msg shows nothing and a non-null msg is
                    // toasted.
                    withContext(Dispatchers.Main) {
                        ToastUtil.show(httpResult.msg)
                    }
                }
        }
    }
    // The same result comes back after any reaction, so callers still need to check its code.
    return httpResult
}
