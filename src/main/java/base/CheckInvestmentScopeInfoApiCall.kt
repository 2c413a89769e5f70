/*
 * Queries investment scope info for one symbol, market and security type, with the currency fixed
 * to HKD, and then reacts to the result code. A result with code 1 is returned at once. Any other
 * code is handled by logging, logging the user out, opening the login page or showing a debug
 * message. Handlers that touch the UI run on the main thread through withContext. After handling,
 * the same result object is returned, so callers still check the code themselves.
 */
package base

import android.content.Context
import bean.HttpResult
import bean.ScopeInfoBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/**
 * 查询投资范围信息，并按返回码处理（界面相关操作切到主线程）
 */
suspend fun BaseActivity<*>.checkInvestmentScopeInfoApiCall(
    context: Context,
    symbol: String?,
    market: String?,
    securityType: String?
): HttpResult<ScopeInfoBean> {
    // Any Throwable other than cancellation becomes an error result via HttpException.build, so the code below
    // always has a result to inspect.
    val result = try {
        LogUtils.d("TradeFragment,43 apiCall call()===============")
        // The symbol, market and securityType values are put into the request map as they are,
        // even when null.
        val map = JSONObject()
        map["market"] = market
        map["securityType"] = securityType
        map["symbol"] = symbol
        map["currency"] = "HKD"
        ApiClientFactory.getDefaultApiNoContext().getInvestmentScopeInfo(map)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it stops the coroutine instead of being turned into an
        // error result.
        throw e
    } catch (e: Throwable) {
        val exceptionResult = HttpException.build(context, e)
        LogUtils.w("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        exceptionResult
    }
    // Code 1 is the success path and skips all of the handling below.
    if (result.code == 1) return result
    when (result.code) {
        6 -> LogUtils.e("---->数据拉取失败")
        500 -> withContext(Dispatchers.Main) { logServerError() }
        504 -> LogUtils.d("TradeFragment,断网中，没有网络缓存")
        // logoutAndOpenMainWithMessage receives the whole result, not only its message.
        1100201 -> withContext(Dispatchers.Main) {
            context.logoutAndOpenMainWithMessage(result)
        }
        400 -> withContext(Dispatchers.Main) { logParamError() }
        // The login page receives this result's code as an extra.
        401 -> withContext(Dispatchers.Main) {
            navigateToLogin(context, result)
        }
        402 -> withContext(Dispatchers.Main) { sendLogoutAndOpenMain(context) }
        4000 -> {
            // Hawk returns the default of 1 when no status is stored, so the message is shown
            // unless a different value was saved.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) { result.msg?.let { logOrderDebug(it) } }
            }
        }
        4001 -> LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
        4002 -> LogUtils.e("IO异常")
        else -> {
            // These three codes are ignored without logging. For any other unlisted code, a
            // non-null msg is shown, so code 300 with msg "x" shows "x".
            if (result.code != 1010110
                && result.code != 1010109
                && result.code != 1010602
            ) {
                result.msg?.let { withContext(Dispatchers.Main) { logOrderDebug(it) } }
            }
        }
    }
    return result
}
