/*
 * Renews the login through getApiOrEncrypted and returns its result, and HttpException.build turns
 * errors other than cancellation into a result.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.UserBean
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import utils.LogUtils

suspend fun UserInfoFetcher(context: Context, activity: SplashActivity): HttpResult<UserBean> {
    var result: HttpResult<UserBean>
    try {
        LogUtils.debug("TradeFragment,84 apiCall call()===============")
        result = ApiClientFactory.getApiOrEncrypted(activity, true).renewLogin()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine stops rather than getting a failed
        // result.
        throw e
    } catch (e: Throwable) {
        result = HttpException.build(context, e)
        LogUtils.log("ApiCaller", e.message)
    }
    when (result.code) {
        1 -> {
            return result
        }
        else -> {
            HttpResult<Any>(401, "", null)
        }
    }
    return result
}
