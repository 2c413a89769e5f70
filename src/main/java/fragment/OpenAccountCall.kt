/*
 * Fetches the open-account status through the custom API client built from the fragment's context,
 * and turns any non-cancellation failure into an HttpResult via HttpException.build. A code of 1
 * is returned at once. Other codes lead to a toast, a redirect or a log line, with every UI action
 * switched onto the main dispatcher. The result is returned in every case, so callers must check
 * its code themselves.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.OpenAccountBean
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun OpenAccountCall(context: Context?, needRedirect: Boolean,fragment:TradeFragment2): HttpResult<OpenAccountBean> {
    LogUtils.debug("TradeFragment,63 apiCall call()==============")
    val result = try {
        ApiClientFactory.getCustomApi(fragment.requireContext()).getOpenAccountStatus()
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        HttpException.build(context, throwable)
            .also { LogUtils.error("ApiCaller", throwable.message) }
    }
    if (result.code == 1) {
        return result
    }

    when (result.code) {
        400 -> withContext(Dispatchers.Main) { ParamErrorToast() }
        401 -> withContext(Dispatchers.Main) { LoginRedirect(context, result) }
        // The 402 and 1100201 redirects run only when needRedirect is true; otherwise those codes
        // do nothing.
        402 -> if (needRedirect) withContext(Dispatchers.Main) { MainRedirect(context) }
        500 -> withContext(Dispatchers.Main) { ServerErrorToast() }
        504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        4000 -> {
            // The message toast shows only when the stored networkStatus is 1, which is also the
            // default when it is unset.
            val tmp = Hawk.get("networkStatus", 1)
            if (tmp != null && tmp == 1) {
                withContext(Dispatchers.Main) { ResultMessageToast(result) }
            }
        }
        1100201 -> if (needRedirect) withContext(Dispatchers.Main) { LogoutRedirect(result, context) }

        4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        4002 -> LogUtils.warn("IO异常")
        6 -> LogUtils.warn("---->数据拉取失败")
        else -> if (!(result.code == 1010602 || result.code == 1010109 || result.code == 1010110)) {
            result.msg?.let { msg -> withContext(Dispatchers.Main) { MessageToast(msg) } }
        }
    }
    return result
}
