/*
 * Runs checkOrder with the given params on the API from ApiClientFactory for the activity, turns
 * any failure other than cancellation into an HttpResult, then branches on the result code before
 * returning that same result. Code 1 returns at once with no further handling. Every other code
 * either only logs or runs its handling inside a main-thread block, and the 4000 case also depends
 * on a value stored in Hawk.
 */
package activity

import android.content.Context
import bean.FareBean
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/**
 * 接口调用包装，带统一异常fallback与错误处理分发。
 */
internal class ApiCallWithFallback(
    private val context: Context,
    private val activity: CommissionActivity,
    private val params: JSONObject,
) {
    /**
     * Never throws for a failed call. Any Throwable other than cancellation becomes an HttpResult via
     * HttpException.build, so callers always get a result and must check its code.
     */
    suspend operator fun invoke(): HttpResult<FareBean> {
        val resultBean: HttpResult<FareBean> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            val api = ApiClientFactory.getApi(activity)
            api.checkOrder(params)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates; otherwise the Throwable catch
            // below would turn it into an error result.
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e).also {
                LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            }
        }

        // Code 1 is the only code that skips the branching below.
        if (resultBean.code == 1) {
            return resultBean
        }

        // Codes 6, 504, 4001 and 4002 only log; 500, 400, 401, 402 and 1100201 run their block on
        // Dispatchers.Main, and withContext suspends until that block finishes.
        when (resultBean.code) {
            6 -> {
                LogUtils.warn("---->数据拉取失败")
            }
            500 -> {
                withContext(Dispatchers.Main) { serverErrorToast() }
            }
            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }
            1100201 -> {
                withContext(Dispatchers.Main) { TrsLogoutRedirect(resultBean, context) }
            }
            400 -> {
                withContext(Dispatchers.Main) { paramErrorToast() }
            }
            401 -> {
                withContext(Dispatchers.Main) { LoginRedirect(context, resultBean) }
            }
            402 -> {
                withContext(Dispatchers.Main) { LogoutRedirect(context) }
            }
            4000 -> {
                // Shows the message only when the stored networkStatus is 1. A missing key also counts as 1.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { ShowResultMessage(resultBean) }
                }
            }
            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.warn("IO异常")
            }
            else -> {
                // An unlisted code with a non-null msg reaches the main-thread block unless it is
                // one of these three; e.g. 1010109 with a message is skipped, while 12345 with a
                // message is not.
                if (resultBean.code != 1010110 &&
                    resultBean.code != 1010109 &&
                    resultBean.code != 1010602
                ) {
                    resultBean.msg?.let { msg -> withContext(Dispatchers.Main) { ShowMessage(msg) } }
                }
            }
        }
        // Returned unchanged whichever branch ran.
        return resultBean
    }
}
