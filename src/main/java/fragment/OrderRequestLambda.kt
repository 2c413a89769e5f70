/*
 * Sends a cancel request for one simulated order on the IO dispatcher and turns any failure other
 * than cancellation into an HttpResult through HttpException.build. Each non-success code is then
 * routed to a log line or to a helper run on the main thread. Code 1 counts as success: the
 * fragment then gets DismissAndFinish, and any other code gets only DismissProgress.
 */
package fragment

import bean.HttpResult

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.LogUtils

class OrderRequestLambda(
    private val orderId: String,
    private val fragment: SimulateAssetFragment
) {
        suspend operator fun invoke() {
        val params = JSONObject().apply {
            put("orderId", orderId)
        }
        // The context is read once, before the switch to IO, and reused for the API call and the
        // error helpers.
        val context = fragment.getMContext()
                val result = withContext(Dispatchers.IO) {
            // Any thrown error other than cancellation becomes an HttpResult, so the code checks below always run.
            val httpResult: HttpResult<*> = try {
                LogUtils.debug("TradeFragment,43 apiCall call()===============")
                ApiClientFactory.getApi(context).cancelSimulateOrder(params)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                HttpException.build(context, e).also {
                    LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                }
            }
            // Success skips the error dispatch entirely.
            if (httpResult.code == 1) return@withContext httpResult

            when (httpResult.code) {
                6 -> LogUtils.error("---->数据拉取失败")
                500 -> withContext(Dispatchers.Main) { ShowServerError() }
                504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                400 -> withContext(Dispatchers.Main) { ShowParamError() }
                401 -> withContext(Dispatchers.Main) { OpenLoginWithCode(context, httpResult)() }
                402 -> withContext(Dispatchers.Main) { LogoutToMain(context)() }
                1100201 -> withContext(Dispatchers.Main) { TrsLogoutToMain(httpResult, context)() }
                4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.error("IO异常")
                4000 -> {
                    // The networkStatus value read from Hawk defaults to 1, so the message is
                    // shown when nothing is stored.
                    val status: Int? = Hawk.get("networkStatus", 1)
                    if (status == 1) {
                        withContext(Dispatchers.Main) { ShowResultMessage(httpResult) }
                    }
                }
                1010110, 1010109, 1010602 -> {
                    // these codes show no message
                }
                else -> {
                    // Unlisted codes show the server message on the main thread, only when msg is
                    // non-null.
                    httpResult.msg?.let { msg ->
                        withContext(Dispatchers.Main) { ShowText(msg) }
                    }
                }
            }
            httpResult
        }

                if (result.code == 1) {
            withContext(Dispatchers.Main) { DismissAndFinish(fragment)() }
        } else {
            withContext(Dispatchers.Main) { DismissProgress(fragment)() }
        }
    }
}
