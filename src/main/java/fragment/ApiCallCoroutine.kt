package fragment

import android.content.Context
import bean.HttpResult
import bean.NewsBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/**
 * Request failures never escape: any Throwable other than cancellation becomes an HttpResult through HttpException.build,
 * so callers always get a code to branch on. Results other than 1 are still returned after being
 * handled.
 */
suspend fun NewsListFragment.apiCall(context: Context?, params: JSONObject): HttpResult<PageListBean<NewsBean>> {
    var result: HttpResult<PageListBean<NewsBean>>
    try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        result = ApiClientFactory.getApiByIndex(this.getMContext(), 1).getNewsListV2(params)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        result = HttpException.build(context, e)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
    }

    // Code 1 is a successful response and needs no further handling
    if (result.code == 1) {
        return result
    }

    // Toasts and activity starts switch to Dispatchers.Main because they touch the UI; the
    // log-only branches stay on the caller's dispatcher.
    when (result.code) {
        6 -> LogUtils.err("---->数据拉取失败")
        500 -> withContext(Dispatchers.Main) { serverErrorToast() }
        504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        1100201 -> withContext(Dispatchers.Main) { logoutRedirect(result, context) }
        400 -> withContext(Dispatchers.Main) { paramErrorToast() }
        401 -> withContext(Dispatchers.Main) { loginRedirect(context, result) }
        402 -> withContext(Dispatchers.Main) { mainRedirect(context) }
        // Toast only when the Hawk "networkStatus" flag is 1, which is also the default when it is
        // unset.
        4000 -> if (Hawk.get("networkStatus", 1) == 1) {
            withContext(Dispatchers.Main) { httpResultMessageToast(result) }
        }
        4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        4002 -> LogUtils.err("IO异常")
        else -> {
            // These three codes never toast here, and a null msg shows nothing.
            if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                result.msg?.let { msg -> withContext(Dispatchers.Main) { stringMessageToast(msg) } }
            }
        }
    }
    return result
}
