/*
 * Sends the two-factor login request and reacts to the result code. Failures other than
 * cancellation become an HttpResult through HttpException.build. The code then picks a reaction: 1
 * returns at once, some codes only log, three are silent, and the rest run a handler object on the
 * main dispatcher. After handling, the same result goes back to the caller.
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
import utils.LogUtils

suspend fun LoginCounterFetchCoroutine(
    context: Context?,
    activity: LoginCounterActivity,
    params: JSONObject
): HttpResult<UserCounterBean> {
    // Any Throwable other than cancellation becomes an HttpResult here, so the code dispatch below always runs.
    val result = try {
        LogUtils.log("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiOrEncrypted(activity, true).loginWithTwoFactor(params)
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates instead of being reported as a
        // failed request.
        throw e
    } catch (e: Throwable) {
        HttpException.build(context, e).also { LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=" + e.message) }
    }
    when (result.code) {
        1 -> return result

        4001 -> LogUtils.log("TradeFragment,网络连接超时或者网络连接不可达")
        4002 -> LogUtils.logError("IO异常")
        504 -> LogUtils.log("TradeFragment,断网中，没有网络缓存")
        6 -> LogUtils.logError("---->数据拉取失败")

        // Handlers touch the UI, so they switch to Dispatchers.Main before running.
        500 -> withContext(Dispatchers.Main) {
            LoginCounterServerError().execute()
        }

        400 -> withContext(Dispatchers.Main) {
            LoginCounterParamError().execute()
        }

        401 -> withContext(Dispatchers.Main) {
            LoginCounterOpenLogin(context, result).execute()
        }

        402 -> withContext(Dispatchers.Main) {
            LoginCounterLogoutToMain(context).execute()
        }

        4000 -> {
            // The stored flag defaults to 1, so the message shows unless a different value was
            // saved.
            if (Hawk.get(
                    "networkStatus",
                    1
                ) == 1
            ) withContext(Dispatchers.Main) { LoginCounterResultMessage(result).execute() }
        }

        // these codes show no message
        1010110, 1010109, 1010602 -> {

        }


        1100201 -> withContext(Dispatchers.Main) {
            LoginCounterHandleLogout(result, context).execute()
        }

        else -> result.msg?.let {
            withContext(Dispatchers.Main) {
                LoginCounterShowString(it).execute()
            }
        }
    }
    return result
}
