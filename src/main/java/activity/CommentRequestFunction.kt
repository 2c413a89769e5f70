/*
 * Sends a comment through the API service and turns any failure other than cancellation into an
 * HttpResult built by HttpException.build. It then acts on result.code. Code 1 returns at once.
 * Other codes may redirect to login, log out, show a message or only log. Each path returns the
 * same result, so the caller can still read its code.
 */
package activity

import android.content.Context
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun CommentRequestFunction(context: Context, activity: CommentActivity, params: JSONObject): HttpResult<Any> {
    // Any Throwable other than cancellation is turned into an HttpResult, so callers never see an exception from this
    // call.
    val result = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        val apiService = ApiClientFactory.getApi(activity)
        apiService.setComment(params)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops as normal. If the Throwable branch below
        // caught it, a cancelled call would become an error result instead.
        throw e
    } catch (e: Throwable) {
        // The built result takes the place of the API response, so its code picks the branch below
        // just as a server code would.
        val ex = HttpException.build(context, e)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        ex
    }
    // Only code 1 skips all handling below.
    if (result.code == 1) {
        return result
    } else {
        /*根据返回码处理其他逻辑*/
        when (result.code) {
            // Each UI-facing handler runs inside withContext(Dispatchers.Main), so it is on the
            // main dispatcher whatever dispatcher called this suspend function.
            401 -> withContext(Dispatchers.Main) {
                LoginRedirectFunction(context, result)
            }
            400 -> withContext(Dispatchers.Main) {
                ParamErrorToastFunction()
            }
            402 ->
                withContext(Dispatchers.Main) {
                    LogoutEventFunction(context)
                }

            // 504, 4001, 4002 and 6 only log and show nothing.
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            4000 -> {
                // The message shows only when the stored "networkStatus" is 1. A missing key also
                // defaults to 1.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        MessageToastFunction(result)
                    }
                }
            }
            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.warn("IO异常")
            1100201 -> withContext(Dispatchers.Main) {
                LogoutMessageFunction(result, context)
            }
            500 -> withContext(Dispatchers.Main) {
                ServerErrorToastFunction()
            }
            6 -> LogUtils.warn("---->数据拉取失败")
            else -> {
                // Any code not listed above shows its message only if it is not one of these three
                // codes and msg is non-null. For example, code 7 with msg "x" shows "x", while
                // code 1010109 with msg "x" shows nothing.
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            ShowErrorMessage(it)
                        }
                    }
                }
            }
        }
    }
    // Failed results are also returned, after their side effects have run.
    return result
}
