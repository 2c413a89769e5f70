/*
 * Sends the deleteOptional request with the given params and returns its HttpResult after reacting
 * to chosen result codes. Thrown errors, except cancellation, become results through
 * HttpException.build. The when block then branches on the code: 401 runs OpenLoginAction, 402
 * runs LogoutToMainAction, 1100201 runs LogoutWithEventAction, and an unlisted code with a
 * non-null msg runs ShowStringMessageAction, each on Dispatchers.Main. Every branch returns the
 * same result object, so callers still decide success by checking for code 1.
 */
package activity

import android.content.Context
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.HttpException
import http.ApiClientFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

class FetchOptionalCall(
    private val context: Context,
    private val activity: OptionalEditActivity,
    private val params: JSONObject
) {
    suspend operator fun invoke(): HttpResult<Any> {
        // Any throwable other than cancellation from the call becomes a result built by ExceptionHttpResult, so failures
        // arrive as codes rather than exceptions.
        val originalResult = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(activity).deleteOptional(params)
        } catch (throwable: CancellationException) {
            // Cancellation is rethrown so a cancelled caller stops here instead of receiving an
            // error result.
            throw throwable
        } catch (throwable: Throwable) {
            val exceptionResult = HttpException.build(context, throwable)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
            exceptionResult
        }

        // The main-thread switches below are needed because OptionalEditRequest runs this whole
        // call on Dispatchers.Default.
        return when (originalResult.code) {
            1 -> originalResult
            6 -> {
                LogUtils.warn("---->数据拉取失败")
                originalResult
            }
            400 -> {
                withContext(Dispatchers.Main) { ShowParamErrorAction() }
                originalResult
            }
            401 -> {
                withContext(Dispatchers.Main) { OpenLoginAction(context, originalResult).invoke() }
                originalResult
            }
            402 -> {
                withContext(Dispatchers.Main) { LogoutToMainAction(context).invoke() }
                originalResult
            }
            500 -> {
                withContext(Dispatchers.Main) { ShowServerErrorAction() }
                originalResult
            }
            1100201 -> {
                withContext(Dispatchers.Main) { LogoutWithEventAction(originalResult, context).invoke() }
                originalResult
            }
            4000 -> {
                // This branch depends on the Hawk key networkStatus equalling 1; a missing key
                // defaults to 1 and so passes.
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) { ShowResultMessageAction(originalResult) }
                }
                originalResult
            }
            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                originalResult
            }
            4002 -> {
                LogUtils.warn("IO异常")
                originalResult
            }
            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                originalResult
            }
            else -> {
                // These three codes return silently even when msg is set. For example, code
                // 1010109 with a msg skips the message, while an unlisted code such as 7 with a
                // msg shows it.
                if (originalResult.code in listOf(
                        1010110,
                        1010109,
                        1010602
                    )
                ) {
                    originalResult
                } else if (originalResult.msg != null) {
                    withContext(Dispatchers.Main) { ShowStringMessageAction(originalResult.msg).invoke() }
                    originalResult
                } else {
                    originalResult
                }
            }
        }
    }
}
