/*
 * Fetches security info for params through the API client at index 0 from ApiClientFactory, then
 * sorts the outcome by result code. Failed calls are turned into an HttpResult first, so the code
 * switch sees them too. Code 1 returns at once. Other codes log, do nothing, or run a handler
 * object inside withContext(Dispatchers.Main). Every path except a rethrown cancellation returns
 * the result.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/**
 * Loads the quote and reacts to the result code of the call.
 */
class SimulateQuoteLambda(
    private val context: Context,
    private val activity: SimulateFirmBargainActivity,
    private val params: JSONObject
) {

    suspend operator fun invoke(): HttpResult<QuoteBean> {
        // Any throwable other than cancellation from the call becomes an HttpResult through HttpException.build, so call
        // failures go through the code switch below instead of escaping invoke.
        val result: HttpResult<QuoteBean> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiByIndex(activity, 0).getSecurityInfo(params)
        } catch (throwable: CancellationException) {
            // Rethrown so coroutine cancellation propagates; the Throwable catch below would
            // otherwise turn it into an error result.
            throw throwable
        } catch (throwable: Throwable) {
            val err = HttpException.build(context, throwable)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
            err
        }

        // Code 1 skips the switch, so no handler runs for it.
        if (result.code == 1) {
            return result
        }

        when (result.code) {
            6 -> {
                LogUtils.warn("---->数据拉取失败")
            }
            4002 -> LogUtils.warn("IO异常")
            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4000 -> {
                // Hawk's default of 1 means a missing networkStatus key still lets the message be
                // logged, while any other stored value suppresses it.
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        HttpMessageLambda(result)()
                    }
                }
            }
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            400 -> withContext(Dispatchers.Main) { ParamErrorLambda()() }
            401 -> withContext(Dispatchers.Main) {
                startLoginActivityAction(context, result)
            }
            402 -> withContext(Dispatchers.Main) {
                LogoutAndOpenMainAction(context)()
            }
            1100201 -> withContext(Dispatchers.Main) { LogoutRedirectLambda(result, context)() }
            500 -> withContext(Dispatchers.Main) { ServerErrorLambda()() }
            1010110, 1010109, 1010602 -> {
                // these codes show no message
            }
            else -> {
                // Unlisted codes act only when they carry a message: code 7 with msg "x" logs "x",
                // and a null msg does nothing.
                if (result.msg != null) {
                    withContext(Dispatchers.Main) {
                        MessageLambda(result.msg)()
                    }
                }
            }
        }
        // Error results are returned after handling, so callers must check code themselves.
        return result
    }
}
