/*
 * Fetches time-line trade data through the API client at index 0 and turns every failure except
 * coroutine cancellation into an HttpResult. The result's code is then dispatched. Session expiry
 * codes trigger the redirect and logout handlers, and server and parameter errors call their own
 * handlers. Network-related codes are only logged, and other codes pass their msg on unless
 * excluded. Handlers that touch the UI run on Dispatchers.Main. The same result is returned to the
 * caller whether or not it succeeded.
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
import utils.CommonUtils
import utils.LogUtils

/**
 * 请求成交接口
 */
suspend fun TradeFragment.TradeLoadCoroutine(
    context: Context,
    params: JSONObject
): HttpResult<TimeLineListBean> {
    // Any throwable other than cancellation from the request becomes a result, so this function returns a value instead of
    // throwing, and the code check below handles it.
    val tradeTimeData: HttpResult<TimeLineListBean> = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiByIndex(getMContext(), 0).getTimeLine(params)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // 请求异常时构造异常结果
        val exceptionResult: HttpResult<TimeLineListBean> = HttpException.build(context, e)
        LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        exceptionResult
    }
    val msgCode = tradeTimeData.code
    // Code 1 means success and needs no handling.
    if (msgCode == 1) {
        // 请求成功，直接返回
    } else {
        when (msgCode) {
            401 -> {
                //token失效
                withContext(Dispatchers.Main) { LoginRedirectCoroutine(context, tradeTimeData) }
            }
            402 -> {
                withContext(Dispatchers.Main) { LogoutMainRedirectCoroutine(context) }
            }
            500 -> {
                //服务器错误
                withContext(Dispatchers.Main) { ServerErrorToastCoroutine() }

            }
            400 -> {
                //参数错误
                withContext(Dispatchers.Main) { ParamErrorToastCoroutine() }

            }
            1100201 -> {
                //判断trsToken是否失效
                withContext(Dispatchers.Main) { TrsLogoutCoroutine(tradeTimeData, context) }

            }
            4000 -> {
                // For 4000, the message is shown only when the networkStatus stored in Hawk equals
                // 1, which is also the default when nothing was saved.
                Hawk.get<Int>("networkStatus", 1).also { networkStatus ->
                    if(networkStatus==1){
                        withContext(Dispatchers.Main) { ShowResultMessageTask(tradeTimeData) }
                    }
                }
            }
            // 4002, 4001 and 504 are only logged, with no switch to the main thread.
            4002 -> {
                LogUtils.warn("IO异常")
            }
            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }
            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }
            6 -> {
                LogUtils.warn("---->数据拉取失败")

            }
            else -> {
                // 这些错误码不提示
                if (msgCode != 1010110 && msgCode != 1010109 && msgCode != 1010602) {
                    // Codes 1010110, 1010109 and 1010602 were excluded above; for the rest, a null
                    // msg shows nothing.
                    tradeTimeData.msg?.let {
                        withContext(Dispatchers.Main) { ErrorToastCoroutine(it) }
                    }
                }
            }

        }

    }
    // Returned for every code, so callers must check code themselves before reading data.
    return tradeTimeData
}

/**
 * 提示请求结果信息
 */
private suspend fun ShowResultMessageTask(result: HttpResult<*>) {
    // Like ErrorToastCoroutine, the message only goes to the debug logger.
    result.msg?.let { CommonUtils.logDebug(it) }
}
