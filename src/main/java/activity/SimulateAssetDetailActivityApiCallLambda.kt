/*
 * Fetches the simulated profit line for SimulateAssetDetailActivity and turns any failure into an
 * HttpResult built by HttpException. A result with code 1 is returned at once. Any other code
 * first triggers a side effect chosen by that code, such as a log line, a logout or login
 * redirect, or showing the message on the main thread. The same result is then returned to the
 * caller.
 */
package activity

import android.content.Context
import bean.DayProfitBean
import bean.HttpResult
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun ApiCallLambda(
    context: Context?,
    activity: SimulateAssetDetailActivity,
    params: JSONObject,
): HttpResult<PageListBean<DayProfitBean>> {

    // 网络请求 遵循 api统一字段的 httpResult 返回的泛型
    // 主要工作：请求；异常转化为统一的 HttpResult

    val result: HttpResult<PageListBean<DayProfitBean>> = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")

        val response = ApiClientFactory.getApi(activity).getSimulateProfitLine(params)

        response
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine stops instead of receiving an error
        // result.
        throw e
    } catch (e: Throwable) {
        val error = HttpException.build(context, e)

        LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=${e.message}")

        error
    }


    // 统一错误处理分发
    if (result.code == 1) return result

    // No branch changes the result. For example, code 500 only reports a server error, and the 500
    // result is still returned.
    when (result.code) {
        6 -> {
            LogUtils.error("---->数据拉取失败")
        }

        500 -> {
            // 服务器错误
            withContext(Dispatchers.Main) { ServerErrorToastLambda() }
        }

        504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        1100201 -> withContext(Dispatchers.Main) {
            LogoutRedirectLambda(result, context)()
        }

        400 -> {
            // 参数错误
            withContext(Dispatchers.Main) { ParamErrorToastLambda() }
        }

        401 -> withContext(Dispatchers.Main) {
            LoginRedirectCoroutine(context, result)
        }

        402 -> withContext(Dispatchers.Main) {
            LogoutRedirectCoroutine(context)
        }

        4000 -> {
            // 仅在 networkStatus 为 1 时提示
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) withContext(Dispatchers.Main) {
                ToastHttpResultLambda(
                    result
                )
            }

        }

        4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        4002 -> LogUtils.error("IO异常")

        // These codes fall through quietly, skipping the else branch that would show msg.
        1010110,
        1010109,
        1010602,
        -> {
            // 这些错误码不提示
        }

        else ->
            result.msg?.let {
                withContext(Dispatchers.Main) { ToastMsgLambda(it) }
            }
    }

    return result
}
