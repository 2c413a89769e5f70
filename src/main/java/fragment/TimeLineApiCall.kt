/*
 * Runs the timeline request and always returns its result, never throwing except on cancellation.
 * Code 1 returns at once. Other codes either log or switch to the main thread for toasts, login
 * redirects or logout, so callers must check the code themselves.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.TimeLineListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/** 执行相关接口请求 */
 suspend fun timeLineApiCall(context: Context?, mxTradeFragment: MxTradeFragment, jsonParams: JSONObject): HttpResult<TimeLineListBean> {
    // Any throw from getting the client or the request other than cancellation becomes an error result through
    // HttpException.build, so the code check below always runs.
    val result = runCatching {
        LogUtils.info("TradeFragment,43 apiCall call()===============")
        val api = ApiClientFactory.getApiByIndex(mxTradeFragment.getMContext(), 0)
        api.getTimeLine(jsonParams)
    }.getOrElse {
        /** 捕获异常 */
        if (it is CancellationException) throw it
        val exceptionResult = HttpException.build(context, it)
        LogUtils.log("ApiCaller", " ExceptionHttpResult.build=${it.message}")
        exceptionResult
    }
    /** 判断接口返回值 */
    when (result.code) {
        1 -> {
            return result
        }
        6 -> {
            LogUtils.error("---->数据拉取失败")
        }
        500 -> {
            // UI helpers run inside withContext(Dispatchers.Main), so they reach the main thread
            // whatever dispatcher the caller uses.
            withContext(Dispatchers.Main) { showServerError() }
        }
        504 -> {
            LogUtils.info("TradeFragment,断网中，没有网络缓存")
        }
        /** 401 需要登录 */
        401 -> {
            withContext(Dispatchers.Main) { loginRedirect(context, result) }
        }
        /** 402 退出登录 */
        402 -> {
            withContext(Dispatchers.Main) { logoutRestart(context) }
        }
        /** 400 参数错误 */
        400 -> {
            withContext(Dispatchers.Main) { showParamError() }
        }
        /** 1100201 提示信息后退出登录 */
        1100201 -> {
            withContext(Dispatchers.Main) { trsLogoutRedirect(result, context) }
        }
        4000 -> {
            // A missing stored value falls back to 1, so the toast shows unless another status was
            // saved.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus != null && networkStatus == 1) {
                /** 网络状态为 1 时提示错误信息 */
                withContext(Dispatchers.Main) { result.msg?.let { showMessageToast(it) } }
            }
        }
        4001 -> {
            LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.error("IO异常")
        }
        /** 错误提示 */
        else -> {
            // These three codes end without a toast; any other unlisted code shows its message if
            // it has one.
            if (result.code != 1010110
                && result.code != 1010109
                && result.code != 1010602) {
                result.msg?.let {
                    withContext(Dispatchers.Main) { showMessageToast(it) }
                }
            }
        }
    }
    return result
}
