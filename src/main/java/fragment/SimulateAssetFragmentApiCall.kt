/*
 * Fetches the simulated securities account and reacts to the result code. The API call runs first;
 * any failure other than cancellation is converted by HttpException.build into an error result.
 * The code then picks a side effect: login, logout, a toast or a log. UI work is switched to the
 * main dispatcher. The same result is returned unchanged whatever branch runs.
 */
package fragment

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

/**
 * 处理API调用的异常
 */
suspend fun SimulateAssetFragment.apiCall(context: Context, bodyJsonObj: JSONObject): HttpResult<SimulateSecuritiesAccountBean> {
    // Every Throwable other than cancellation becomes an HttpResult here, so callers always get a result and never an
    // exception.
    val result = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        // The API client is built from the fragment's own context, while the context parameter is
        // used only for error building and navigation.
        ApiClientFactory.getApi(this.requireContext()).getSimulateAccount(bodyJsonObj)
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation propagating instead of turning it into an error
        // result.
        throw e
    } catch (e: Throwable) {
        // 处理所有异常
        val exception = HttpException.build(context, e)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${e.message}")
        exception
    }
    // Code 1 has an empty branch, so a successful result causes no side effect.
    when (result.code) {
        1 -> {
        }
        401 -> {
            withContext(Dispatchers.Main) {
                startLoginActivity(context, result)
            }
        }
        1100201 ->
            withContext(Dispatchers.Main) {
                trsLogout(result, context)
            }
        402 ->
            withContext(Dispatchers.Main) {
                logoutToMain(context)
            }
        500 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
        }
        400 -> {//参数错误
            withContext(Dispatchers.Main) {
                paramErrorToast()
            }
        }
        4000 -> {
            // Reads "networkStatus" from Hawk, defaulting to 1 when absent; the message is shown
            // only when the value is exactly 1.
            val networkStatus = Hawk.get<Int>("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    result.msg?.let { CommonUtils.logDebug(it) }
                }
            }
        }
        4001 ->
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        4002 ->
            LogUtils.warn("IO异常")
        504 ->
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        6 -> {
            LogUtils.warn("---->数据拉取失败")
        }
        else -> {
            // Codes 1010110, 1010109 and 1010602 are excluded, so their messages are never shown;
            // any other unmatched code shows its message if it is non-null.
            if (result.code != 1010110&&result.code !=1010109
                &&result.code != 1010602
            ) {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(it)
                    }
                }
            }
        }
    }
    return result
}
