/*
 * Makes the mini time-line request and picks how the fragment reacts to the result code.
 * Exceptions other than cancellation are turned into an HttpResult by HttpException.build, so
 * failures go through the same code dispatch as server replies. Reactions that touch the UI switch
 * to the main thread, while logging-only codes stay on the caller's dispatcher. Code 1 returns
 * right away, and every other code also returns its result after its branch runs.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.TimeLineListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiService
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

class FetchTimeLineCall(private val context: Context?,
                        private val fragment: MarketOverviewFragment,
                        private val params: JSONObject) {
    suspend fun run(): HttpResult<TimeLineListBean> {
        val result: HttpResult<TimeLineListBean> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            // The API client is built from the fragment's context. The context passed into this
            // class is used only to build errors and to redirect.
            val api: ApiService = ApiClientFactory.getApiForIndex(fragment.getMContext(), false, 0)
            api.getMiniTimeLine(params)
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            val exceptionHttpResult = HttpException.build(context, throwable)
            LogUtils.errorWithTag("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
            exceptionHttpResult
        }
        when (result.code) {
            1 -> return result
            6 -> LogUtils.error("---->数据拉取失败")
            400 -> withContext(Dispatchers.Main) { fragment.paramErrorToastTask() }
            401 -> withContext(Dispatchers.Main) { fragment.loginRedirectTask(context, result) }
            402 -> withContext(Dispatchers.Main) { fragment.mainRedirectLogoutTask(context) }
            4002 -> LogUtils.error("IO异常")
            1100201 -> withContext(Dispatchers.Main) { fragment.trsLogoutRedirectTask(result, context) }
            // no message is shown for these codes
            1010110 -> {
            }
            1010109 -> {
            }
            1010602 -> {
            }
            500 -> withContext(Dispatchers.Main) { fragment.serverErrorToastTask() }
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            // A toast for code 4000 appears only when the stored "networkStatus" value is 1, and a
            // missing entry defaults to 1.
            4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) { fragment.resultMessageToastTask(result) }
            }
            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            else -> result.msg?.let { withContext(Dispatchers.Main) { fragment.toastMessageTask(it) } }
        }
        return result
    }
}
