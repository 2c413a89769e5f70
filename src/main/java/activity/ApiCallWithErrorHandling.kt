/*
 * Calls getSystemTip for TrsFirmBargainActivity and reacts to the result code. Codes other than 1
 * trigger one side effect, such as a logout redirect, the login screen, a toast or a log line. UI
 * work is switched onto Dispatchers.Main, so the function can run on a background dispatcher. The
 * response is returned unchanged in every case, so callers still check its code.
 */
package activity

import android.content.Context
import bean.CommonBean
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

internal suspend fun TrsFirmBargainActivity.apiCallWithErrorHandling(
    context: Context?,
    param: JSONObject
): HttpResult<CommonBean> {
    // Any thrown error other than cancellation is turned into a HttpResult by HttpException.build, so callers always get a
    // result instead of an exception.
    val response: HttpResult<CommonBean> = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(this).getSystemTip(param)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops, rather than falling into the
        // Throwable branch and becoming an error result.
        throw e
    } catch (e: Throwable) {
        val errorResult: HttpResult<CommonBean> = HttpException.build(context, e)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        errorResult
    }
    // Code 1 returns at once with no side effects.
    if (response.code == 1) {
        return response
    }
    when (response.code) {
        1100201 -> {
            withContext(Dispatchers.Main) {
                logoutRedirect(response, context)
            }
        }
        402 -> {
            withContext(Dispatchers.Main) {
                startMainAfterLogout(context)
            }
        }
        401 -> {
            withContext(Dispatchers.Main) {
                startLoginActivity(context, response)
            }
        }
        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }
        4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.warn("IO异常")
        }
        400 -> {
            withContext(Dispatchers.Main) {
                paramErrorToast()
            }
        }
        500 -> {
            withContext(Dispatchers.Main) {
                serverErrorToast()
            }
        }
        6 -> {
            LogUtils.warn("---->数据拉取失败")
        }
        4000 -> {
            // The toast is shown only when the stored networkStatus is 1, and a missing value
            // counts as 1.
            if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    response.msg?.let { CommonUtils.showToast(it) }
                }
            }
        }
        else -> {
            // These three codes get no toast. Any other unmatched code with a non-null msg is
            // shown to the user.
            if (response.code != 1010110 && response.code != 1010109 && response.code != 1010602) {
                val msg = response.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.showToast(msg)
                    }
                }
            }
        }
    }
    return response
}
