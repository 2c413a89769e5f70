/*
 * Builds a security search request from the keyword and an instruments list, sends it through the
 * API client at index 0, and handles the result by its code. Code 1 passes through. Logout, login
 * and error codes start redirects or toasts on the main thread, and other codes are logged or
 * shown as messages. The same result object is returned for every code.
 */
package activity

import android.content.Context
import app.AppConfig
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils
import utils.StockKeyBuilder

/**
 * The whole body is one try expression, and any throwable other than cancellation is turned into a result by
 * HttpException.build, so the switch below always gets a result and callers always get it back.
 */
suspend fun SearchStocksSuspend(context: Context,keyword:String,activity: SearchActivity) = try {
    LogUtils.h(  "TradeFragment,43 apiCall call()===============")
    val e = JSONObject()
    // When the market data has a default search list, its prefix list is sent as the instruments.
    // If any link in that chain is null, the run block sends the enabled instruments instead.
    AppConfig.getMarketData()?.market?.defaultSearchSecurityList?.also {
        e.put("instruments", StockKeyBuilder.instance.buildPrefixList(it))

    } ?: run {
        e.put("instruments", StockKeyBuilder.instance.enabledInstruments())
    }
    e.put("keyword",keyword)
    ApiClientFactory.getApiByIndex(activity,0).searchSecurities(e)
} catch (ex: CancellationException) {
    // Cancellation is rethrown, so a cancelled coroutine stays cancelled instead of becoming an
    // error result.
    throw ex
} catch (ex: Throwable) {
    HttpException.build(context, ex).also { LogUtils.k("ApiCaller"," ExceptionHttpResult.build=${ex.message}")}

} .let { httpResult ->
    when (httpResult.code) {
        1 -> {
            httpResult
        }

        504-> LogUtils.h( "TradeFragment,断网中，没有网络缓存")
        // Redirects and toasts are wrapped in withContext(Dispatchers.Main), so they run on the
        // main thread whatever dispatcher called this function.
        1100201 -> withContext(Dispatchers.Main) { TrsLogoutRedirect(httpResult,context) }
        400 -> withContext(Dispatchers.Main){ ParamErrorToast()}

        401 -> withContext(Dispatchers.Main) { LoginRedirect(context,httpResult) }
        402 -> withContext(Dispatchers.Main) { LogoutRedirect(context) }

        4002-> LogUtils.j(  "IO异常")
        4001->LogUtils.h(  "TradeFragment,网络连接超时或者网络连接不可达")
        // Code 4000 shows its message only when the stored networkStatus is 1. An unset value also
        // counts as 1.
        4000 -> if (Hawk.get("networkStatus",1) ==1) {
            withContext(Dispatchers.Main) { CommonUtils.logDebug(httpResult.msg) }
        }
        500 -> withContext(Dispatchers.Main) { ServerErrorToast() }
        6 -> LogUtils.j("---->数据拉取失败")
        else -> {
            // Any other code shows its message unless the message is null or the code is 1010110,
            // 1010109 or 1010602.
            if (httpResult.code!= 1010110
                &&httpResult.code!= 1010109
                &&  httpResult.code!= 1010602
                && httpResult.msg != null ) {
                withContext(Dispatchers.Main) { CommonUtils.logDebug(httpResult.msg) }
            }

        }
    }
    httpResult
}
