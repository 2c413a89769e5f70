/*
 * Sends a keyword securities search through the first API client and returns its HttpResult after
 * reacting to the result code. Failures other than cancellation become an HttpResult via
 * HttpException.build. Code 1 returns at once; other codes log, call CommonUtils.logDebug or run
 * redirect helpers first.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.PageListBean
import bean.SearchStockBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.HttpException
import http.ApiClientFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

suspend fun searchStockApiCall(context: Context,
                               keyword: String,
                               activity: WarrantsCenterActivity): HttpResult<PageListBean<SearchStockBean>> {
val result= try{
    LogUtils.debug("TradeFragment,43 apiCall call()===============")
    val params: JSONObject = JSONObject()
    // The instruments filter goes out as one fixed comma-separated string beside the keyword.
    params.put("instruments", "HKEX|1|,HKEX|11|,HKEX|12|,HKEX|13|,HKEX|14|")
    params.put("keyword", keyword)
    ApiClientFactory.getApiByIndex(activity, 0).searchSecurities(params)
}catch (t: CancellationException){
    // Rethrowing keeps the coroutine cancellable; otherwise the Throwable branch would turn
    // cancellation into an error result.
    throw t
}catch (t: Throwable){
    // Any thrown failure other than cancellation becomes an HttpResult, so it goes through the same code switch below and
    // is never rethrown.
    HttpException.build(context, t).also {
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build="+t.message)
    }
}
    // Code 1 skips the switch, so it triggers no logging or redirects.
    if(result.code==1){
        return result
    }
when(result.code){
    // These handlers run on Dispatchers.Main, and this call suspends until each finishes there.
    400 -> withContext(Dispatchers.Main) {
        CommonUtils.logDebug("param error")
    }
    401 -> withContext(Dispatchers.Main) {
        loginRedirectCoroutine(context, result)

    }
    402 ->withContext(Dispatchers.Main) {
        logoutRedirectCoroutine(context)

    }
       500 -> withContext(Dispatchers.Main) {
        CommonUtils.logDebug("server error")
    }
    1100201 -> withContext(Dispatchers.Main) {
        logoutWithMessageCoroutine(result, context)

    }
   6 -> LogUtils.error("---->数据拉取失败")
     504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
     // networkStatus defaults to 1 when absent; any other stored value silences code 4000.
     4000 -> Hawk.get("networkStatus", 1)?.let {

         if (it == 1) {
             withContext(Dispatchers.Main) {
              CommonUtils.logDebug(result.msg)
             }
         }
     }
    4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
    4002 -> LogUtils.error("IO异常")
    else -> {
        // these codes get no message shown
        if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
           result.msg?.let {
               withContext(Dispatchers.Main) {
                   CommonUtils.logDebug(it)
               }

           }

        }
    }
}
    // Every other code returns the same result object unchanged.
    return result
}
