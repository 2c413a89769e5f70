/*
 * Requests security quote info through the API client at index 0 and turns any non-success code
 * into side effects before handing the result back. Exceptions other than cancellation become
 * coded results, so one `when` covers transport and server failures alike. Code 1 returns at once.
 * Login, logout and toast calls switch to the main thread. Some codes are only logged, and a few
 * are left entirely to the caller. Unless cancelled, the same result object is returned on every
 * path.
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
import utils.AppLog
import utils.CommonUtils

suspend fun fetchQuoteWithRetry(
    context: Context,
    activity: StockDetailLandActivity,
    params: JSONObject
): HttpResult<QuoteBean> {
    // Any throwable other than cancellation from the API call becomes an HttpResult, so callers get a coded result instead
    // of an exception.
    val result: HttpResult<QuoteBean> = try {
        // Call the API method
        AppLog.d("TradeFragment,43 apiCall call()===============")

        val paediatricApi = ApiClientFactory.getApiByIndex(activity, 0)
        paediatricApi.getSecurityInfo(params)
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        val exceptionResult = HttpException.build(context, throwable)
        AppLog.e("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
        exceptionResult
    }
    if (result.code == 1) {
        return result
    }
    // Each UI action runs inside `withContext(Dispatchers.Main)`, so this function can be called
    // from a background dispatcher.
    when (result.code) {
        400 -> {
            withContext(Dispatchers.Main) { ParamErrorToastCall() }
        }
        402 -> {  withContext(Dispatchers.Main) { LogoutToMainCall(context) } }
        401 -> { withContext(Dispatchers.Main) { StartLoginCall(context, result) } }

        6 -> AppLog.w("---->数据拉取失败")
        500 -> {  withContext(Dispatchers.Main) { ServerErrorToastCall() } }
        4000 -> {
            //当前没有网络
            val networkStatus = Hawk.get("networkStatus", 1)
            // The stored network status defaults to 1 when unset, so the message is shown unless
            // some other status has been saved.
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) { CommonUtils.logDebug(result.msg) }
            }
        }

        4001 -> {
            //网络连接超时或者网络连接不可达
            AppLog.d("TradeFragment,网络连接超时或者网络连接不可达")
        }

        4002 -> {
            //IO异常
            AppLog.w("IO异常")
        }

        504 -> AppLog.d("TradeFragment,断网中，没有网络缓存")

        1100201 -> {  withContext(Dispatchers.Main) { LogoutWithMessageCall(result, context) } }
        1010110, 1010109, 1010602 -> {
            //不提示直接返回给外面的自行处理
        }
        else -> {val msg = result.msg
            // Unlisted codes show their message only when one is present.
            if (msg != null) {
                withContext(Dispatchers.Main) { CommonUtils.logDebug(msg) }
            }
        }
    }

    return result
}
