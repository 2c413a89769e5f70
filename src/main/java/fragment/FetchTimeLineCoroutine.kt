/*
 * Fetches the mini timeline through API client 0 and turns each non-success code into a UI
 * reaction or a log line. The call and the error mapping run on the caller's dispatcher. Only the
 * UI reactions switch to Dispatchers.Main. The result is returned unchanged in every case, so
 * callers still check its code.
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
import utils.LogUtils

suspend fun fetchTimeLineCoroutine(
    context: Context?,
    fragment: OptionFragment,
    jsonParams: JSONObject
): HttpResult<TimeLineListBean> {

    // ── apiCall ────────────────────────────────────────────────────
    val result: HttpResult<TimeLineListBean> = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        // Any Throwable other than cancellation becomes an HttpResult, so the code dispatch below always runs.
        ApiClientFactory.getApiByIndex(fragment.getMContext(), 0)
            .getMiniTimeLine(jsonParams)
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine still stops it, rather than ending as an error
        // result.
        throw e
    } catch (e: Throwable) {
        HttpException.build(context, e)
            .also { LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message) }
    }

    // ── onSuccess / onFailure ──────────────────────────────────────
    if (result.code == 1) return result   // isOk

    // Any code with no branch falls to else; for example, code 7 with a non-null msg shows that
    // msg.
    when (result.code) {
        1100201 -> withContext(Dispatchers.Main) { LogoutWithMessageCoroutine(result, context)() }
        402 -> withContext(Dispatchers.Main) { LogoutToMainCoroutine(context)() }
        401 -> withContext(Dispatchers.Main) {
            LoginRedirectCoroutine(
                context,
                result
            )
        }
        500 -> withContext(Dispatchers.Main) { ShowServerErrorCoroutine()() }
        400 -> withContext(Dispatchers.Main) { ShowParamErrorCoroutine()() }
        4002 -> LogUtils.warn("IO异常")
        6 -> LogUtils.warn("---->数据拉取失败")
        4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        4000 -> {
            // The 4000 message shows only while the stored networkStatus is 1; a missing key also
            // counts as 1.
            if (Hawk.get("networkStatus", 1) == 1)
                withContext(Dispatchers.Main) { showHttpMessageAction(result) }
        }
        504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        1010109, 1010110, 1010602 -> { // these codes show no message
        }
        else -> {
            val msg = result.msg
            if (msg != null)
                withContext(Dispatchers.Main) { showToastTextAction(msg) }
        }
    }

    return result
}
