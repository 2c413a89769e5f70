/*
 * Fetches the trading account asset from the default API client, then handles the result code and
 * returns the same result unchanged. Any request failure other than cancellation becomes a result
 * through HttpException.build, so control always reaches the code switch. Handling that touches
 * the UI (the server error, param error, login redirect and logout actions, and server messages)
 * runs on Dispatchers.Main. Codes that only log stay on the caller's dispatcher.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.TrsAccountAsset
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

/**
 * Never throws for a failed request: any Throwable other than cancellation is turned into a result by
 * ExceptionHttpResult.build, so callers always get a HttpResult.
 */
suspend fun AccountAssetApiCall(context: Context?): HttpResult<TrsAccountAsset> {
    val httpResult =
        try {
            LogUtils.d("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getDefaultApiNoContext().getTrsAccountAsset()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val build = HttpException.build(context, e)
            LogUtils.e("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            build
        }
    // Code 1 counts as success and skips all handling below.
    if (httpResult.code == 1) {
        return httpResult
    }

    when (httpResult.code) {
        4002 -> {
            LogUtils.w("IO异常")
        }
        500 -> {
            withContext(Dispatchers.Main) { ServerErrorMsgAction() }
        }
        6 -> {
            LogUtils.w("---->数据拉取失败")
        }
        4001 -> {
            LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
        }
        504 -> {
            LogUtils.d("TradeFragment,断网中，没有网络缓存")
        }
        401 -> { // 检测到用户未登录
            withContext(Dispatchers.Main) { LoginRedirectAction(context, httpResult) }
        }
        400 -> {
            withContext(Dispatchers.Main) { ParamErrorMsgAction() }
        }
        402 -> {
            // 检测到用户已退出登录
            withContext(Dispatchers.Main) { LogoutToMainAction(context) }
        }
        1100201 -> {
            withContext(Dispatchers.Main) { LogoutAndRedirectAction(httpResult, context) }
        }
        4000 -> {
            // the message is only shown while the stored network status is 1
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) { CommonUtils.logDebug(httpResult.msg) }
            }
        }
        1010110, 1010109, 1010602 -> {
          // no message is shown for these codes
        }
        else -> {
            // For any unlisted code, the server message is passed on only when present. Both this
            // early return and the final return hand back the same result object.
            if (httpResult.msg != null) {
                withContext(Dispatchers.Main) { CommonUtils.logDebug(httpResult.msg) }
            }
            return httpResult
        }
    }

    return httpResult
}
