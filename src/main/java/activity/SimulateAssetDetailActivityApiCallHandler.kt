/*
 * Fetches the simulated securities account and turns any failure other than cancellation into an
 * error result, so callers always get an HttpResult. The result's code then picks a handler: 1
 * skips handling, some codes run handlers on the main dispatcher, some only log, and other codes
 * show the message if there is one. The same result object is always returned.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.SimulateSecuritiesAccountBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

internal suspend fun ApiCallHandler(context: Context, activity: SimulateAssetDetailActivity, params: JSONObject): HttpResult<SimulateSecuritiesAccountBean> = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(activity).getSimulateAccount( params)
    } catch (t: CancellationException) {
        // Cancellation is rethrown so coroutine cancellation still spreads instead of becoming an
        // error result.
        throw t
    } catch (t: Throwable) {
        val errorResult = HttpException.build(context, t)
        LogUtils.debugTagged("ApiCaller", " ExceptionHttpResult.build=" + t.message)
        errorResult
    }.apply {
        // With code 1 no handler runs, and apply still returns the result unchanged.
        if (code == 1) return@apply
        when (code) {
            // Handlers that touch the UI switch to Dispatchers.Main, so they run on the main
            // thread whatever dispatcher the caller uses.
            402 -> withContext(Dispatchers.Main) { LogoutAndNavigateHome(context)() }
            401 -> withContext(Dispatchers.Main) { NavigateToLogin(context, this@apply)() }
            400 -> withContext(Dispatchers.Main) { ShowParamError() }
            500 -> withContext(Dispatchers.Main) { CommonUtils.logDebug( "server error") }
            1100201 ->  withContext(Dispatchers.Main) { LogoutWithMessage(this@apply, context) }
            // These codes pass through with no action and never reach the else branch.
            1010110, 1010109, 1010602 -> {}
            6 -> LogUtils.warn("---->数据拉取失败")
            4000 -> {
                // The message is shown only when the stored networkStatus is 1; a missing key
                // defaults to 1, so it is shown then too.
                val status = Hawk.get<Int>("networkStatus", 1)
                if ((status == 1)) {
                    withContext(Dispatchers.Main) { CommonUtils.logDebug( msg) }
                }
            }

            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.warn("IO异常")
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")//断网中，没有网络缓存
            else -> msg?.let { message -> withContext(Dispatchers.Main) { CommonUtils.logDebug( message) } }
        }
    }
