/*
 * Fetches one security's info through the API client at index 0, reacts to the result code, and
 * returns the result. Cancellation is rethrown, and every other failure becomes a result. Codes
 * that show UI, open a screen or log out switch to Dispatchers.Main; codes that only log stay on
 * the caller's dispatcher.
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

import utils.LogUtils

/**
 * 获取单个股票信息
 */
suspend fun AddWarnActivity.quoteFetchCoroutine(
    context: Context,
    activity: AddWarnActivity,
    req: JSONObject
): HttpResult<QuoteBean> {
    // Every Throwable other than cancellation becomes an HttpResult via HttpException.build, so the code switch
    // below always gets a result.
    return try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiByIndex(activity, 0).getSecurityInfo(req)
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working; the Throwable branch would otherwise
        // turn it into an error result.
        throw e
    } catch (e: Throwable) {
        val builder = HttpException.build(context, e)
        LogUtils.info("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        builder

    }.let { res ->
        when (res.code) {
            1 -> {}
            6 -> LogUtils.error("---->数据拉取失败")
            400 -> withContext(Dispatchers.Main) { showParamErrorCoroutine() }
            500 -> withContext(Dispatchers.Main) { showServerErrorCoroutine() }
            401 -> withContext(Dispatchers.Main) { openLoginCoroutine(context, res) }
            402 -> withContext(Dispatchers.Main) { logoutToMainCoroutine(context) }
            1100201 -> withContext(Dispatchers.Main) { handleTrsLogoutCoroutine(res, context) }
            4000 -> {
                // only reported while the stored network status is 1
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { res.msg?.let { showMessageCoroutine(it) } }
                }
            }
            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.error("IO异常")
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")

            else -> if (res.code != 1010110 && res.code != 1010109 && res.code != 1010602) {
                res.msg?.let { withContext(Dispatchers.Main) { showMessageCoroutine(it) } }
            }
        }

        // The result is returned whatever its code, so callers must check the code themselves.
        res
    }
}
