/*
 * Runs the TRS account login request and routes its result code to side effects, then returns the
 * result unchanged. Thrown errors become results through HttpException.build, so one when over the
 * code handles both server replies and failures. Branches that show messages or hand off to login
 * or logout helpers switch to Dispatchers.Main, while logging-only branches stay on the caller's
 * dispatcher.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.TrsAccountLoginResp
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
 * LoginTRSCounterActivity 内联 ApiCall —— 读 result.code 决策；401/402 走登录相关动作
 */
class LoginApiCall(
    private val context: Context,
    private val params: JSONObject
) {

    /**
     * Never throws for a failed request: any Throwable other than cancellation becomes a result via
     * HttpException.build, so callers always branch on code. Every branch returns that same
     * result and only adds side effects.
     */
    suspend operator fun invoke(): HttpResult<TrsAccountLoginResp> {
        // The try is an expression: its value is either the API response or the result built from
        // the caught exception.
        val result = try {
            LogUtils.logDebug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getDefaultApiNoContext().trsAccountLogin(params)
        } catch (exception: CancellationException) {
            // This is rethrown so that coroutine cancellation still propagates instead of being
            // turned into an error result by the Throwable catch below.
            throw exception
        } catch (exception: Throwable) {
            val errResult = HttpException.build(context, exception)
            LogUtils.logError(
                "ApiCaller",
                " ExceptionHttpResult.build=" + exception.message
            )
            errResult
        }
        when (result.code) {
            1 -> {
                return result
            }
            6 -> {
                LogUtils.logWarn("---->数据拉取失败")
                return result
            }
            500 -> {
                withContext(Dispatchers.Main) {  CommonUtils.logDebug("server error") }
                return result
            }
            504 -> {
                LogUtils.logDebug("TradeFragment,断网中，没有网络缓存")
                return result
            }
            401 -> {
                // Codes 401, 402 and 1100201 pass to helpers run on the main thread, and the
                // result is still returned afterwards.
                withContext(Dispatchers.Main) {  StartLoginActivityCoroutine( context, result) }
                return result
            }
            402 -> {
                withContext(Dispatchers.Main) {  CounterLogoutCoroutine(context) }
                return result
            }
            4001 -> {
                LogUtils.logDebug("TradeFragment,网络连接超时或者网络连接不可达")
                return result
            }
            1100201 -> {
                withContext(Dispatchers.Main) {   LogoutWithMessageCoroutine( result,  context) }
                return result
            }
            4000 -> {
                // A missing networkStatus key defaults to 1, so the message is shown unless
                // another status was stored; a stored 0, for example, suppresses it.
                val networkStatus = Hawk.get("networkStatus",1)
                if (networkStatus == 1) {
                    val msg = result.msg
                    withContext(Dispatchers.Main) {CommonUtils.logDebug(msg)}
                }
                return result
            }
            4002 -> {
                LogUtils.logWarn("IO异常")
                return result
            }
            400 -> {
                withContext(Dispatchers.Main) {  CommonUtils.logDebug("param error") }
                return result
            }
            // These codes return with no side effect, which keeps them out of the else branch that
            // would show their msg.
            1010110 -> return result
            1010109 -> return result
            1010602 -> return result
            else -> {
                // Any unlisted code shows its msg on the main thread when one is present; a null
                // msg shows nothing.
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) { CommonUtils.logDebug(msg) }
                }
            }
        }
        return result
    }
}
