/*
 * Requests the quote list through API client index 0 and returns a result in every non-cancelled
 * case. Code 1 returns at once; other codes first trigger a reaction chosen by code, then return
 * the same result.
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
import utils.LogUtils

/**
 * 封装请求行情的共同逻辑
 * @param context 上下文
 * @param params 请求参数
 * @return HttpResult对象
 */
internal suspend fun MarketOverviewFragment.fetchQuote(
    context: Context,
    params: JSONObject
): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
    // Every Throwable other than cancellation becomes a failed result through HttpException.build, so callers always
    // get a result and never an exception.
    return try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        val api = ApiClientFactory.getApiByIndex(context, 0)
        api.getSecurityQuoteList(params)
    } catch (ioE: CancellationException) {
        // This catch must stay before the Throwable one so coroutine cancellation still propagates
        // instead of becoming a failed result.
        throw ioE
    } catch (ioE: Throwable) {
        val failedResult = HttpException.build(context, ioE)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${ioE.message}")
        failedResult
    }.also { result ->
        if (result.code == 1) return result
        when (result.code) {
            // These reactions run on Dispatchers.Main, since loadQuotes calls fetchQuote on
            // Dispatchers.Default.
            1100201 -> withContext(Dispatchers.Main) { trsLogoutRedirect(result, context) }
            401 -> withContext(Dispatchers.Main) { LoginRedirect(context, result) }
            400 -> withContext(Dispatchers.Main) { ShowParamError() }
            402 -> withContext(Dispatchers.Main) { LogoutRedirect(context) }
            500 -> withContext(Dispatchers.Main) { ShowServerError() }
            // The 4000 message shows only while the Hawk value networkStatus is 1; an absent value
            // counts as 1.
            4000 -> if (Hawk.get<Int>("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) { showResultMessage(result) }
            }
            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.warn("IO异常")
            6 -> LogUtils.warn("---->数据拉取失败")
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            1010602 -> {}
            1010109 -> {}
            1010110 -> {}
            else -> {
                // Other codes show the server message, or nothing when msg is null.
                result.msg?.let { withContext(Dispatchers.Main) { ShowText(it) } }
            }
        }
    }
}
