/*
 * Requests the simulated position detail through the API client obtained from the activity and
 * turns any non-cancellation failure into an error result with HttpException.build. A code of 1 is
 * returned at once for the caller to handle. Any other code first triggers a side effect chosen by
 * that code: logging, passing the message to CommonUtils.logDebug, opening login, or logging out.
 * The same result is then returned. UI-related reactions are switched onto Dispatchers.Main, so
 * the function can be called from a background dispatcher.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.PositionDetailBean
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
 * 异步获取持仓详情，处理通用错误码与异常后返回结果
 * @param context 上下文
 * @param activity 用于获取 API 实例
 * @param params 请求参数
 */
internal suspend fun fetchPositionDetailAction(
    context: Context,
    activity: SimulateFirmBargainActivity,
    params: JSONObject
): HttpResult<PositionDetailBean> {
    // Any exception other than cancellation from the call becomes an error result, so callers get a result to inspect
    // instead of an exception.
    val result = try {
        LogUtils.logInfo("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(activity).getSimulatePositionInfo(params)
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working; catching it below would turn a
        // cancelled request into an ordinary error result.
        throw e
    } catch (e: Throwable) {
        // 网络/解析异常
        val errorResult = HttpException.build(context, e)
        LogUtils.logError("ApiCaller", " ExceptionHttpResult.build=${e.message}")
        errorResult
    }
    // 返回结果，由调用方处理业务逻辑
    if (result.code == 1) {
        // 成功场景继续由调用方自己处理业务结果
        return result
    } else {
        // 失败场景：处理通用错误码
        when (result.code) {
                /*数据拉取失败*/
                6 -> LogUtils.logWarning("---->数据拉取失败")
                /*参数异常*/
                400 -> {
                    // Each UI reaction runs inside withContext(Dispatchers.Main), and the function
                    // suspends until it finishes before returning the result.
                    withContext(Dispatchers.Main) { showParamErrorCoroutine() }
                }
                /*Token错误,需要重新登录*/
                401 -> {
                    withContext(Dispatchers.Main) { startLoginActivityAction(context, result) }
                }
                /*用户未登录*/
                402 -> {
                    withContext(Dispatchers.Main) { logoutAndOpenMainAction(context) }
                }
                /*服务器错误*/
                500 -> {
                    withContext(Dispatchers.Main) { showServerErrorCoroutine() }
                }
                /*断网且没有网络缓存*/
                504 -> LogUtils.logInfo("TradeFragment,断网中，没有网络缓存")
                /*网络错误信息*/
                4000 -> {
                    // 提示网络错误
                    val networkStatus = Hawk.get("networkStatus", 1)
                    // Hawk falls back to 1 when nothing is stored under "networkStatus", so the
                    // message is shown by default.
                    if (networkStatus == 1) {
                        val errorMsg = result.msg
                        withContext(Dispatchers.Main) { CommonUtils.logDebug(errorMsg) }
                    }
                }
                /*网络超时或者网络连接不可达*/
                4001 -> LogUtils.logInfo("TradeFragment,网络连接超时或者网络连接不可达")
                /*IO异常*/
                4002 -> LogUtils.logWarning("IO异常")
                // Unlike the generic branch, this code logs out with the result passed along
                // instead of showing its message.
                1100201 -> {
                    withContext(Dispatchers.Main) { logoutWithMessageCoroutine(result, context) }
                }
                // These three codes are listed explicitly so they skip the else branch and show no
                // message.
                1010110 -> {}
                1010109 -> {}
                1010602 -> {}
                else -> {
                    // 通用错误处理：显示错误信息
                    result.msg?.let { errorMsg ->
                        withContext(Dispatchers.Main) { CommonUtils.logDebug(errorMsg) }
                    }
                }
            }
        // Failure results are returned after their side effect, so the caller still sees the code
        // and message.
        return result
    }
}
