/*
 * Fetches the current user's account info and reacts to the result code before returning the
 * result to the caller. Any failure other than cancellation is turned into an HttpResult, so one
 * code switch handles both server and local errors. UI handlers run on the main dispatcher, and
 * logging stays on the caller's context.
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
import utils.LogUtils

class ApiCallLambda(private val context: Context, private val showErrors: Boolean) {
    suspend operator fun invoke(): HttpResult<UserBean> {
        // Errors thrown by the call are turned into a result by HttpException.build, so the
        // code checks below also run after a failure.
        return try {
            LogUtils.debug("TradeFragment,63 apiCall call()==============")
            ApiClientFactory.getDefaultApiNoContext().getTrsAccountInfo()
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working. Without it, a cancellation would
            // become an error result and the caller would carry on.
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e).also { LogUtils.error("ApiCaller", e.message) }
        }.apply {
            // The handling sits inside apply, so the same result is returned whichever branch
            // runs. Code 1 means nothing needs handling.
            when (code) {
                1 -> return@apply
                6 -> LogUtils.error("---->数据拉取失败")
                500 -> withContext(Dispatchers.Main) { activity.handle500() }
                504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                // When showErrors is false, codes 1100201 and 402 are returned with no UI action
                // at all.
                1100201 -> if (showErrors) withContext(Dispatchers.Main) {
                    activity.handleKickedOut(
                        this@apply,
                        context
                    )
                }

                400 -> withContext(Dispatchers.Main) { activity.handle400() }
                401 -> withContext(Dispatchers.Main) {
                    activity.handle401(
                        context,
                        this@apply
                    )
                }

                402 -> if (showErrors) withContext(Dispatchers.Main) {
                    activity.handle402(
                        context
                    )
                }

                4000 -> {
                    // Defaults to 1 when nothing is stored, so the handler runs unless a different
                    // status was saved.
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) withContext(Dispatchers.Main) {
                        activity.handleNetworkStatus(this@apply)
                    }
                }

                4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.error("IO异常")
                // These codes show no message here
                1010110, 1010109, 1010602 -> Unit
                else -> {
                    // Copying to a local lets the null check smart-cast. An unknown code with no
                    // message does nothing.
                    val message = msg
                    if (message != null) {
                        withContext(Dispatchers.Main) {
                            activity.showMessage(message)
                        }
                    }
                }
            }
        }
    }

}
