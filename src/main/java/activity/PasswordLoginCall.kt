/*
 * Sends the trade-password check request and routes the response code to the activity's handlers.
 * Any failure other than cancellation is turned into a result by HttpException.build, so one
 * code-based dispatch covers both the success and failure paths. The UI handlers run on the main
 * dispatcher, and the same result is returned to the caller whatever its code.
 */
package activity

import android.content.Context

import bean.HttpResult

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.LogUtils

suspend fun TrsFirmBargainActivity.passwordLoginCall(
    context: Context,
    params: JSONObject
) = try {
    LogUtils.debug("TradeFragment,43 apiCall call()===============")
    ApiClientFactory.getDefaultApiNoContext().checkTrsTradePassword(params)
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    HttpException.build(context, e).let {
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${e.message}")
        it
    }
}.let { result ->
    when (result.code) {
        1 -> result
        6 -> {
            LogUtils.warn("---->数据拉取失败")
            result
        }
        500 -> {
            withContext(Dispatchers.Main) {
                serverErrorTask()
            }
        }
        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }
        1100201 -> {
            withContext(Dispatchers.Main) {
                kickedOutTask(result, context)
            }
        }
        400 -> {
            withContext(Dispatchers.Main) {
                badRequestTask()
            }
        }
        401 -> {
            withContext(Dispatchers.Main) {
                unauthorizedLoginTask(context, result)
            }
        }
        402 -> {
            withContext(Dispatchers.Main) {
                code402Task(context)
            }
        }
        4000 -> {
            // Retry only when the stored status is 1; a missing key defaults to 1, so by default
            // the retry runs.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    networkRetryTask(result)
                }
            }
        }
        4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.warn("IO异常")
        }
        else -> {
            // Any other code shows the server message, unless the code is one of these three
            // silenced codes or the message is null.
            when (result.code) {
                1010110,
                1010109,
                1010602 -> {
                    // these codes show no message
                }
                else -> {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            showErrorMessageTask(it)
                        }
                    }
                }
            }
        }
    }
    result
}
