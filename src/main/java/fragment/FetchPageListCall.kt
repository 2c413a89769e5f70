/*
 * Requests the tick list from the client at index 0 and turns any failure other than cancellation
 * into an HttpResult, so the caller always gets a result back. The code then chooses a reaction:
 * codes 1 and 6 return at once, and other codes run toast, redirect or logging helpers before the
 * same result is returned. Helpers that touch the UI run on the main dispatcher.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.MXBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.ApiService
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

suspend fun fetchPageListCall(
    context: Context,
    trade: TradeFragment,
    params: JSONObject
): HttpResult<PageListBean<MXBean>> {
    // Any exception other than cancellation from the client or request becomes an HttpResult via HttpException.build, so a
    // code is always available below.
    val result = runCatching {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        val api: ApiService = ApiClientFactory
            .getApiByIndex(trade.getMContext(), 0)
        // The return value of this call becomes the result, and a throw here is caught by
        // runCatching.
        api.getTickList(params)
    }.onFailure { if (it is CancellationException) throw it }.getOrElse { throwable ->
        HttpException.build(context, throwable).apply {
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${throwable.message}")
        }
    }
    // Every branch except 1 and 6 falls through to the shared return at the end, so the handling
    // never replaces the result.
    when (result.code) {
        1 -> return result
        6 -> {
            LogUtils.warn("---->数据拉取失败")
            return result
        }
        500 -> withContext(Dispatchers.Main) { fragment.ServerErrorToastCoroutine() }
        400 -> withContext(Dispatchers.Main) { fragment.ParamErrorToastCoroutine() }
        401 -> withContext(Dispatchers.Main) {
            fragment.LoginRedirectCoroutine(
                context,
                result
            )
        }
        402 -> withContext(Dispatchers.Main) {
            fragment.LogoutMainRedirectCoroutine(
                context
            )
        }
        504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        4002 -> LogUtils.warn("IO异常")
        4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        4000 -> {
            // This defaults to 1 when nothing is stored, so the message is shown unless a
            // different status was saved.
            val toJson = Hawk.get("networkStatus", 1)
            toJson?.let {
                if (it == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(result.msg)
                    }
                }
            }
        }
        1100201 -> withContext(
            Dispatchers.Main
        ) { fragment.TrsLogoutCoroutine(result, context) }
        // these codes show no message
        1010110, 1010109, 1010602 -> Unit
        else -> result.msg?.let {
            // Codes that are not listed show their message only when msg is non-null.
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(it)
            }
        }
    }
    return result
}
