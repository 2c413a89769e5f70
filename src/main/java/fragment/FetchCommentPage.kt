/*
 * Fetches one page of comments through the API client and maps each non-success code to a side
 * effect, then returns the same result. The request runs on the caller's dispatcher. Thrown
 * failures are converted into a result, and the code then chooses what to do: write a log line,
 * show a message on the main thread, post a logout event and open MainActivity, or start the login
 * flow. No branch alters the result, so the caller still decides what to display.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.CommentBean
import bean.HttpResult
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

/**
 * Loads a page of comments and reacts to the error codes of the response.
 */
internal class FetchCommentPage(
    private val context: Context?,
    private val fragment: CommentListFragment,
    private val request: JSONObject,
) {

    /**
     * The API is built from fragment.requireContext() inside the try, so an unattached fragment's
     * IllegalStateException is converted like any other failure.
     */
    suspend operator fun invoke(): HttpResult<PageListBean<CommentBean>> {
        // Any thrown failure other than cancellation becomes an HttpResult through HttpException.build, so API errors
        // never escape; callers must check the code.
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(fragment.requireContext()).getCommentList(request)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine stops it rather than being turned into an
            // error result.
            throw e
        } catch (e: Throwable) {
            val httpException = HttpException.build(context, e)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            httpException
        }
        // Code 1 means success and bypasses all of the handling below.
        if (result.code == 1) {
            return result
        }
        when (result.code) {
            6 -> { LogUtils.warn("---->数据拉取失败"); return result }
            500 -> { withContext(Dispatchers.Main) { CommonUtils.logDebug("server error") }; return result }
            504 -> { LogUtils.debug("TradeFragment,断网中，没有网络缓存"); return result }
            // Trade-session logout posts an event carrying the current trade id, then opens
            // MainActivity with type 3 and isSkip set; navigation is skipped when context is null.
            1100201 -> {
                withContext(Dispatchers.Main) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) { CommonUtils.logDebug(it) }
                    }
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    if (context != null) {
                        val intent = Intent(context, MainActivity::class.java).apply {
                            putExtra("type", 3)
                            putExtra("isSkip", true)
                        }
                        context.startActivity(intent)
                    }
                }
                return result
            }
            400 -> { withContext(Dispatchers.Main) { CommonUtils.logDebug("param error") }; return result }
            // Login handling is delegated to OpenLoginAction on the main thread.
            401 -> { withContext(Dispatchers.Main) { OpenLoginAction(context, result).run() }; return result }
            // Performs the same navigation as 1100201, but posts CounterLogoutEvent, which carries
            // no trade id.
            402 -> {
                withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(CounterLogoutEvent())
                    if (context != null) {
                        val intent = Intent(context, MainActivity::class.java).apply {
                            putExtra("type", 3)
                            putExtra("isSkip", true)
                        }
                        context.startActivity(intent)
                    }
                }
                return result
            }
            4000 -> {
                // The message is shown only when the stored networkStatus is 1; a missing key
                // defaults to 1, so it is shown in that case too.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(result.msg)
                    }
                }
                return result
            }
            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                return result
            }
            4002 -> {
                LogUtils.warn("IO异常")
                return result
            }
            // These codes return without any log or message.
            1010110, 1010109, 1010602 -> return result
            else -> {
                // Any other code shows its msg when it is non-null; a null msg produces nothing.
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(it)
                    }
                }
            }
        }
        return result
    }
}
