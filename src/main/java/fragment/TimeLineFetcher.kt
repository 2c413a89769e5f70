/*
 * Requests time line data from the API client at index 0 and reacts to the response code. Code 1
 * returns at once. Other codes are logged or shown, or lead to login or logout handling on the
 * main thread. Thrown failures reach the caller as an error result rather than an exception,
 * except cancellation. The result is returned unchanged whichever branch runs.
 */
package fragment

import android.content.Context

import bean.HttpResult
import bean.TimeLineListBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.CommonUtils
import utils.LogUtils

class TimeLineFetcher(
    private val context: Context?,
    private val fragment: SimulateAssetFragment,
    private val params: JSONObject
) {
    suspend fun invoke(): HttpResult<TimeLineListBean> {
        // Any throwable other than cancellation, including requireContext() failing on a detached fragment, becomes a
        // built error result.
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiByIndex(fragment.requireContext(), 0).getTimeLine(params)
        } catch (throwable: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine is not swallowed as a network
            // error.
            throw throwable
        } catch (throwable: Throwable) {
            // Built with the constructor's nullable context, not the fragment's.
            val r = HttpException.build(context, throwable)
            LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
            r
        }
        if (result.code == 1) return result

        // Each branch only logs or touches the UI; none alters the result.
        when (result.code) {
            6 -> LogUtils.error("---->数据拉取失败")
            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            1100201 -> withContext(Dispatchers.Main) { TrsLogoutCoroutine(result, context) }
            4002 -> LogUtils.error("IO异常")
            400 -> withContext(Dispatchers.Main) { ParamErrorToastCoroutine() }
            401 -> withContext(Dispatchers.Main) { startLoginActivity(context, result) }
            402 -> withContext(Dispatchers.Main) { LogoutToMainCoroutine(context).invoke() }
            4000 -> {
                // A missing networkStatus entry counts as 1, so the message is shown unless
                // another status was stored.
                val status: Int? = Hawk.get("networkStatus", 1)
                if (status == 1) {
                    withContext(Dispatchers.Main) { CommonUtils.logDebug(result.msg) }
                }
            }
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            500 -> withContext(Dispatchers.Main) { CommonUtils.logDebug("server error") }
            else -> {
                // These codes are not shown to the user
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    val m = result.msg
                    // A null message shows nothing.
                    if (m != null) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(m)
                        }
                    }
                }
            }
        }
        return result
    }
}
