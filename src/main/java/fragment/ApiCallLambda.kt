/*
 * Fetches a security quote list through the API client at index 0 and returns that result,
 * whatever its code. When the code is not 1, it also runs one side effect chosen by the code: a
 * log line, a toast, a redirect or an error handler. Cancellation is rethrown so that coroutine
 * cancellation still propagates. Redirects and toasts run inside withContext(Dispatchers.Main),
 * while log calls stay on the caller's dispatcher.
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

internal class ApiCallLambda(
    private val `context`: Context,
    private val `it`: NewsListFragment,
    private val `param`: JSONObject,
) {
  /**
   * Suspends while switching to the main dispatcher for the UI branches, so callers must invoke it
   * from a coroutine.
   */
  suspend operator fun invoke(): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
    var `repeat_result`: HttpResult<PageMapBean<Map<String, QuoteBean>>>
    try {
      LogUtils.info("TradeFragment,43 apiCall call()===============")
      // Any Throwable other than cancellation, including one from getting the client, becomes an ExceptionHttpResult, so a
      // result always exists below.
      `repeat_result` = ApiClientFactory.getApiByIndex(`it`.getMContext(), 0).getSecurityQuoteList(param)
    } catch (e: CancellationException) {
      // This catch must come before the Throwable catch; otherwise cancellation would become an
      // error result and the coroutine would carry on.
      throw e
    } catch (e: Throwable) {
      `repeat_result` = HttpException.build(`context`, e)
      LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
    }
    // Code 1 skips every side effect below.
    if (`repeat_result`.code == 1) {
      return `repeat_result`
    }
    // Error codes are handled on the main thread
    val code: Int = `repeat_result`.code
    when (code) {
      6 -> LogUtils.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
      500 -> withContext(Dispatchers.Main) { ServerErrorLambda()() }
      504 -> LogUtils.info("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
      1100201 -> withContext(Dispatchers.Main) { LogoutRedirectLambda(`repeat_result`, `context`)() }
      400 -> withContext(Dispatchers.Main) { ParamErrorLambda()() }
      // The block's CoroutineScope is passed on to the redirect handler.
      401 -> withContext(Dispatchers.Main) { LoginRedirectLambda(`context`, `repeat_result`)(this) }
      402 -> withContext(Dispatchers.Main) { MainRedirect(`context`) }
      4000 -> {
        // A missing key reads as 1, so the toast shows unless some other status has been stored.
        val networkStatus: Int? = Hawk.get("networkStatus", 1)
        if (networkStatus == 1) {
          withContext(Dispatchers.Main) { ResultMessageToast(`repeat_result`) }
        }
      }
      4001 -> LogUtils.info("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
      4002 -> LogUtils.error("IO\u5f02\u5e38")
      else -> {
        // These three codes get no toast, and a null msg skips the toast as well.
        if (code != 1010110 && code != 1010109 && code != 1010602) {
          val msg: String? = `repeat_result`.msg
          if (msg != null) {
            withContext(Dispatchers.Main) { ToastMessage(msg) }
          }
        }
      }
    }
    return `repeat_result`
  }
}
