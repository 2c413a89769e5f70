/*
 * Sends a symbol, market and security type to the addSearchHistory API, then reacts to the
 * result's status code. The try/catch yields one HttpResult, which the trailing also block
 * inspects and the function returns unchanged. Code 1 triggers nothing; other codes either switch
 * to the main thread for a toast or redirect, or only write a log line.
 */
package activity

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/**
 * Adds the symbol to search history. Any throwable other than cancellation becomes an ExceptionHttpResult, so the status
 * handling below always receives a result with a code.
 */
suspend fun SearchStockRequest(context: Context, symbol: String, market: String, securityType: String, activity: SearchActivity) = try {
    LogUtils.logInfo("TradeFragment,43 apiCall call()===============")
    val req = JSONObject()
    req.put("symbol", symbol)
    req.put("market", market)
    req.put("securityType", securityType)
    // The API client is built from the activity, while the redirects below use the separate
    // context argument.
    ApiClientFactory.getApi(activity).addSearchHistory(req)
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    HttpException.build(context, e).also {
        LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
    }
}.also {
    if (it.code==1){
    } else {
        when (it.code) {
            500 -> {  // 错误
                withContext(Dispatchers.Main) {
                    ServerErrorToast()
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorToast()
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirect(context,it)
                }
            }
            402 -> {
                withContext(Dispatchers.Main) {
                    LogoutRedirect(context)
                }
            }
            1100201 -> {
                withContext(Dispatchers.Main) {
                    TrsLogoutRedirect(it,context)
                }
            }
            // Codes 504, 6, 4002 and 4001 only log and stay on the calling dispatcher.
            504 -> {
                LogUtils.logInfo("TradeFragment,断网中，没有网络缓存")
            }
            6 -> {  //数据拉取失败
                LogUtils.logError("---->数据拉取失败")
            }
            4002 -> {  //IO异常
                LogUtils.logError("IO异常")
            }
            4001 -> {  //网络异常
                LogUtils.logInfo("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4000 -> {
                // A missing networkStatus entry defaults to 1, so the toast shows unless some
                // other value was stored.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if(networkStatus==1){
                    withContext(Dispatchers.Main) {
                        ResultMessageToast(it)
                    }
                }
            }
            else -> {
                // Any other code shows its message, except 1010110, 1010109 and 1010602, which
                // stay silent.
                if(!(it.code== 1010110||it.code== 1010109||it.code== 1010602)){
                    // Inside this let, it is the non-null message string, not the result; a null
                    // msg shows nothing.
                    it.msg?.let {
                        withContext(Dispatchers.Main) {
                            MessageToast(it)
                        }
                    }
                }
            }
        }
    }
}
