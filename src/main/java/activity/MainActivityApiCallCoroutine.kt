/*
 * Fetches the user index and sends each non-success code to a MainActivity handler. Handlers that
 * touch the UI run on the main dispatcher. Code 1 is returned at once. For every other code, the
 * same result is returned after it has been handled.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.UserBean
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.AppLog

/**
 * Fetches the user index. Any throwable other than cancellation becomes an HttpResult through HttpException.build, so
 * callers always get a result back and never an exception.
 */
suspend fun MainActivity.apiCallCoroutine(context: Context?): HttpResult<UserBean> {
    val result = try {
        AppLog.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiOrEncrypted(this, true).getUserIndex()
    } catch (t: CancellationException) {
        // Cancellation is rethrown so that it still propagates instead of being turned into an
        // error result.
        throw t
    } catch (t: Throwable) {
        HttpException.build(context, t).also {
            AppLog.error("ApiCaller", " ExceptionHttpResult.build=${t.message}")
        }
    }
    if (result.code == 1) return result

    when (result.code) {
        // Codes 6, 4001, 4002 and 504 are only logged.
        6 -> AppLog.warn("---->数据拉取失败")
        500 -> withContext(Dispatchers.Main) { serverError() }
        400 -> withContext(Dispatchers.Main) { paramError() }
        401 -> withContext(Dispatchers.Main) { redirectToLogin(context, result) }
        402 -> withContext(Dispatchers.Main) { redirectToLogout(context) }
        1100201 -> withContext(Dispatchers.Main) { logoutOnError(result, context) }
        // The error is shown only when the stored networkStatus is 1, and it defaults to 1 when
        // absent.
        4000 -> if (Hawk.get("networkStatus", 1) == 1) withContext(Dispatchers.Main) {
            showErrorMessage(result)
        }
        4001 -> AppLog.debug("TradeFragment,网络连接超时或者网络连接不可达")
        4002 -> AppLog.warn("IO异常")
        504 -> AppLog.debug("TradeFragment,断网中，没有网络缓存")
        else -> if (result.code != 1010110
            && result.code != 1010109
            && result.code != 1010602
        ) {
            // Codes 1010110, 1010109 and 1010602 stay silent. For other unlisted codes, a null msg
            // shows nothing.
            result.msg?.let { msg ->
                withContext(Dispatchers.Main) { showMessage(msg) }
            }
        }
    }

    return result
}
