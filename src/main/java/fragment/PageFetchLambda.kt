/*
 * Fetches a page of market plate quotes through the API client at index 0 and reacts to failure
 * codes. A code of 1 is returned at once. Other codes are logged or passed to UI helpers, which
 * run on the main dispatcher. The result is returned unchanged in every case.
 */
package fragment

import android.content.Context

import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.LogUtils

internal suspend fun PageFetchLambda(context: Context, fragment: MarketOverviewFragment2, par: JSONObject): HttpResult<PageListBean<QuoteBean>> {
    // A thrown failure other than cancellation is turned into an HttpResult by HttpException.build, so the code dispatch
    // below also covers exceptions.
    val ret = kotlin.runCatching {
        LogUtils.info("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiByIndex(fragment.getMContext(), 0).getMarketPlateList(par)
    }.getOrElse {
        // Cancellation is rethrown so that it stops the coroutine instead of becoming an error
        // result.
        if (it is CancellationException) throw it
        val r = HttpException.build(context, it)
        LogUtils.warn("ApiCaller", " ExceptionHttpResult.build=" + it.message)
        r
    }
    if (ret.code == 1)
        return ret
    when (ret.code) {
        6 -> {
            LogUtils.error("---->数据拉取失败")
        }
        500 -> {
            withContext(Dispatchers.Main) { ShowServerError() }
        }
        504 -> LogUtils.info("TradeFragment,断网中，没有网络缓存")
        1100201 -> {
            withContext(Dispatchers.Main) {
                TrsLogoutRedirect(ret, context)
            }
        }
        400 -> {
            withContext(Dispatchers.Main) { ShowParamError() }
        }
        401 -> {
            withContext(Dispatchers.Main) {
                LoginRedirect(context, ret)
            }
        }
        402 -> {
            withContext(Dispatchers.Main) { LogoutRedirect(context) }
        }

        4000 -> {
            // For 4000, the message shows only when the stored network status is 1, which is also
            // the default when nothing is stored.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1)
                withContext(Dispatchers.Main) { ShowResultMessage(ret) }
        }
        4001 -> LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
        4002 -> LogUtils.error("IO异常")
        else -> {
            // Codes 1010110, 1010109 and 1010602 show no text. Any other unlisted code shows its
            // msg, and nothing is shown when msg is null.
            if (ret.code != 1010110 &&
                ret.code != 1010109 &&
                ret.code != 1010602
            )
                ret.msg?.let { w -> withContext(Dispatchers.Main) { ShowText(w) } }
        }
    }
    // Failed results are returned as well, so the caller can still check the code.
    return ret
}
