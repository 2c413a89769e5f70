/*
 * Calls checkAssetAccount on the API for the activity and picks follow-up actions by result code.
 * Any thrown failure other than cancellation is turned into a result by HttpException.build and
 * logged, so the when handles it like a server reply. Every branch returns that same result
 * unchanged; the code only decides whether to log, toast or navigate, sometimes gated by
 * showDialog or the stored networkStatus.
 */
package activity

import android.content.Context
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun HandleResponseCoroutine(
    context: Context?,
    showDialog: Boolean,

    activity: TrsFirmBargainActivity
): HttpResult<Any> {
    val result: HttpResult<Any> = try {
        LogUtils.logDebug("TradeFragment,63 apiCall call()==============")
        ApiClientFactory.getApi(activity).checkAssetAccount()
    } catch (e: CancellationException) {
        // Rethrown so cancelling the coroutine still propagates instead of becoming an error
        // result; this clause must come before the Throwable catch.
        throw e
    } catch (e: Throwable) {
        // Any failure of the call is turned into an error result
        val handled: HttpResult<Any> = HttpException.build(context, e)
        LogUtils.logWithTag("ApiCaller", e.message)
        handled
    }
    when {
        result.code == 1 -> {
            return result
        }

        result.code == 6 -> {
            LogUtils.logWarning("---->数据拉取失败")
            return result
        }

        result.code == 500 -> {
            // UI work runs in withContext(Dispatchers.Main) so it reaches the main thread whatever
            // dispatcher the caller uses.
            withContext(Dispatchers.Main) { ShowServerErrorCoroutine() }
            return result
        }

        result.code == 504 -> {
            LogUtils.logDebug("TradeFragment,断网中，没有网络缓存")
            return result
        }

        result.code == 1100201 -> {
            // Without showDialog this code returns with no redirect.
            if (showDialog) {
                withContext(Dispatchers.Main) { activity.logoutRedirect(result, context) }
            }
            return result
        }

        result.code == 400 -> {
            withContext(Dispatchers.Main) { ShowParamErrorCoroutine() }
            return result
        }

        result.code == 401 -> {
            withContext(Dispatchers.Main) { RedirectToLoginCoroutine(context, result) }
            return result
        }

        result.code == 402 -> {
            if (showDialog) {
                withContext(Dispatchers.Main) { LogoutToMainCoroutine(context) }
            }
            return result
        }

        result.code == 4000 -> {
            // A missing key yields the default 1, so the toast shows unless another value was
            // stored.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus != null && networkStatus == 1) {
                withContext(Dispatchers.Main) { ShowResultMessageCoroutine(result) }
            }
            return result
        }

        result.code == 4001 -> {
            LogUtils.logDebug("TradeFragment,网络连接超时或者网络连接不可达")
            return result
        }

        result.code == 4002 -> {
            LogUtils.logWarning("IO异常")
            return result
        }

        else -> {
            // These three codes never toast; for other codes a null msg shows nothing, while code
            // 7 with msg "x" toasts "x".
            if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                val message = result.msg
                if (message != null) {
                    withContext(Dispatchers.Main) { ShowStringMessageCoroutine(message) }
                }
            }
            return result
        }
    }
}
