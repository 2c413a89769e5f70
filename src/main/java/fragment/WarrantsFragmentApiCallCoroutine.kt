/*
 * Fetches the warrant list for WarrantsFragment through the API client at index 0 and turns any
 * non-cancellation failure into a result. It then acts on the result code and returns the result
 * unchanged. UI actions switch to the main thread, some codes are only logged, and three listed
 * codes produce nothing.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.PageListBean
import bean.WarrantBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/**
 * Never throws: any failure becomes an HttpResult via HttpException.build, so callers always
 * get a result to check.
 */
suspend fun WarrantsFragment.apiCallCoroutine(context: Context, params: JSONObject): HttpResult<PageListBean<WarrantBean>> {
    val result = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        // requireContext throws if the fragment is detached. The catch below turns that into a
        // result like any other failure.
        ApiClientFactory.getApiByIndex(requireContext(), 0).getWarrantList(params)
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        val r = HttpException.build(context, throwable)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${throwable.message}")
        r
    }

    // 1 is success; every other code gets its own handling
    if (result.code != 1) {
        when (result.code) {
            6 -> LogUtils.warn("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) { showServerError() }

            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            1100201 -> {
                withContext(Dispatchers.Main) {
                    logoutWithMessage(result,context)
                }
            }
            4000 -> {
                // The message is shown only while the stored network status is 1, which is also
                // the value used when none is stored.
                val netStatus: Int? = Hawk.get("networkStatus", 1)
                if (netStatus == 1) {
                    withContext(Dispatchers.Main) { showResultMessage(result) }
                }
            }
            400 -> withContext(Dispatchers.Main) { showParamError() }
            401 -> withContext(Dispatchers.Main) { loginRedirect(context,result) }
            402 -> withContext(Dispatchers.Main) { logoutRedirect(context) }

            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.warn("IO异常")
            else -> {
                // These three codes get no message. Any other unlisted code shows its msg when it
                // is non-null.
                if (result.code != 1010110
                    && result.code != 1010109
                    && result.code != 1010602
                ) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) { showMessage(it) }
                    }
                }
            }
        }
    }
    return result
}
