/*
 * Runs the account-login request for LoginCounterActivity and then acts on any result code other
 * than 1. The request goes through the client from ApiClientFactory.getApiOrEncrypted. A failure
 * other than cancellation is turned into a result by HttpException.build. Handlers that touch the
 * UI switch to the main dispatcher, while plain logging stays on the caller's dispatcher.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.UserCounterBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

internal suspend fun userCounterFetcher(context: Context, activity: LoginCounterActivity, params: JSONObject): HttpResult<UserCounterBean> {
    // Any Throwable other than cancellation from the call becomes an HttpResult through ExceptionHttpResult, so callers
    // always get a result and never a throw.
    return try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        val apiOrEncrypted = ApiClientFactory.getApiOrEncrypted(activity, true)
        apiOrEncrypted.accountLogin(params)
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates instead of becoming an error result.
        throw e
    } catch (e: Throwable) {
        val result = HttpException.build(context, e)
        LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        result
    }.also { 
        // Code 1 skips every branch. The same result object is returned either way, because also
        // hands back its receiver.
        if (it.code != 1) {
            when (it.code) {
                6 -> LogUtils.warn("---->数据拉取失败")
                500 -> withContext(Dispatchers.Main) {
CommonUtils.logDebug("server error") }
                504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                1100201 -> withContext(Dispatchers.Main) {
                    logoutWithMessageCoroutine(it, context)
                }
                400 -> withContext(Dispatchers.Main) {
                    showParamErrorCoroutine()
                }
                401 -> withContext(Dispatchers.Main) {
                    startLoginCoroutine(context, it)
                }
                402 -> withContext(Dispatchers.Main) {
                    logoutToMainCoroutine(context)
                }
                // Logged only when the stored networkStatus, which defaults to 1, equals 1.
                4000 -> if (Hawk.get("networkStatus", 1) == 1)
                    withContext(Dispatchers.Main) {
CommonUtils.logDebug(it.msg) }
                4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.warn("IO异常")
                else -> if (it.code != 1010110 &&
                        it.code != 1010109 && it.code != 1010602)
                    // Codes 1010110, 1010109 and 1010602 pass silently. Any other unmatched code
                    // is logged only if its msg is non-null.
                    it.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
CommonUtils.logDebug(msg) }
                    }
            }
        }
    }
}
