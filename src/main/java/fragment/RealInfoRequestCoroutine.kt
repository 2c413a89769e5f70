/*
 * Fetches the real-info requirement from the API and always hands the HttpResult back, reacting to
 * failure codes on the way. Thrown errors other than cancellation become a result through
 * HttpException.build, so run does not rethrow them. Code 1 returns at once; other codes either
 * only log, or switch to Dispatchers.Main to run a redirect or logging helper. The nested helper
 * classes each pass a fixed text or a message to CommonUtils.logDebug.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.RealInfoBean
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils
import utils.CommonUtils

class RealInfoRequestCoroutine(
    private val context: Context,
    private val fragment: PortfolioFragment
) {
    suspend fun run(): HttpResult<RealInfoBean> {
        // Any Throwable other than cancellation from the call is turned into an HttpResult, so the code below always has a
        // result to branch on.
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(fragment.getMContext()).getRealInfoRequirement()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels instead of the cancellation
            // becoming a failure result.
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e).also {
                LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            }
        }

        if (result.code == 1) {
            return result
        } else {
            when (result.code) {
                6 -> {
                    LogUtils.warn("---->数据拉取失败")
                }
                500 -> {
                    withContext(Dispatchers.Main) { ServerErrorToastCoroutine().run() }
                }
                504 -> {
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                }
                1100201 -> {
                    withContext(Dispatchers.Main) {
                        LogoutRedirect(result, context)
                    }
                }
                401 -> {
                    withContext(Dispatchers.Main) { LoginRedirectCoroutine(context, result) }
                }
                402 -> {
                    withContext(Dispatchers.Main) { MainLogoutRedirectCoroutine(context).run() }
                }
                //参数异常
                400 -> {
                    withContext(Dispatchers.Main) { ParamErrorToastCoroutine().run() }
                }
                //判断网络状态
                4000 -> {
                    val networkStatusKey = "networkStatus"
                    val networkStatusValue = 1
                    // The stored networkStatus falls back to 1 when nothing is saved, so the
                    // message is logged unless some other value was stored.
                    val networkStatus = Hawk.get<Int>(networkStatusKey, networkStatusValue)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) { ResultMessageToastCoroutine(result).run() }
                    }
                }
                //网络连接超时或者网络连接不可达
                4001 -> {
                    LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                }
                //IO异常
                4002 -> {
                    LogUtils.warn("IO异常")
                }
                else -> {
                    // Codes 1010110, 1010109 and 1010602 are returned silently; any other unlisted
                    // code logs its msg on the main thread, and a null msg logs nothing.
                    if (result.code != 1010110 && result.code != 1010109
                        && result.code != 1010602
                    ) {
                        result.msg?.let {
                            withContext(Dispatchers.Main) { MessageToastCoroutine(it).run() }
                        }
                    }
                }
            }
        }
        // Failure results are returned as well, leaving the caller to check the code.
        return result
    }

    private class ServerErrorToastCoroutine { fun run() = CommonUtils.logDebug("server error") }
    private class ParamErrorToastCoroutine { fun run() = CommonUtils.logDebug("param error") }
    private class ResultMessageToastCoroutine(private val result: HttpResult<*>) { fun run() = CommonUtils.logDebug(result.msg) }
    private class MessageToastCoroutine(private val msg: String) { fun run() = CommonUtils.logDebug(msg); }
}
