/*
 * Fetches the trade open status and routes each failure code to its handler before returning the
 * result. Code 1 returns at once, and 400, 401, 402, 500 and 1100201 run a handler class from this
 * package on the main dispatcher. Codes 6, 4001, 4002 and 504 only write a log line, while 4000
 * and unlisted codes may pass the result message to CommonUtils.logDebug.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.TrsOpenStatus
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

class OpenStatusFetchLambda(
    private val context: Context,
    private val fragment: TradeFragment2
) {

    /**
     * Any exception other than cancellation from the call becomes a result instead of propagating, and every result is
     * returned to the caller after its handling below.
     */
    suspend operator fun invoke(scope: CoroutineScope): HttpResult<TrsOpenStatus> {
        // Cancellation is caught first and rethrown so a cancelled coroutine still stops instead
        // of being turned into an error result by the general catch below.
        val result: HttpResult<TrsOpenStatus> = try {
            LogUtils.logInfo("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(fragment.getMContext()).getTrsOpenStatus()
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            val exceptionResult = HttpException.build(context, throwable)
            LogUtils.logError("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
            exceptionResult
        }
        if (result.code == 1) {
            return result
        } else {
            when (result.code) {
                6 -> {
                    LogUtils.logWarn("---->数据拉取失败")
                }
                // Handlers that start activities or log to the UI switch to Dispatchers.Main,
                // since this function may be called from another dispatcher.
                400 -> withContext(Dispatchers.Main) {
                    ShowParamErrorLambda().invoke(this)
                }
                401 -> withContext(Dispatchers.Main) {
                    StartLoginLambda(context, result).invoke(this)
                }
                402 -> withContext(Dispatchers.Main) {
                    LogoutToMainLambda(context).invoke(this)
                }
                500 -> withContext(Dispatchers.Main) {
                    ShowServerErrorLambda().invoke(this)
                }
                1100201 -> withContext(Dispatchers.Main) {
                    LogoutEventLambda(result, context).invoke(this)
                }
                4000 -> {
                    // For 4000 the message is logged only when the stored networkStatus is 1,
                    // which is also the default when nothing is stored.
                    val networkStatus = Hawk.get<Int>("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            result.msg?.let { CommonUtils.logDebug(it) }
                        }
                    }
                }
                4001 -> {
                    LogUtils.logInfo("TradeFragment,网络连接超时或者网络连接不可达")
                }
                4002 -> {
                    LogUtils.logWarn("IO异常")
                }
                504 -> {
                    LogUtils.logInfo("TradeFragment,断网中，没有网络缓存")
                }
                else -> {
                    // Unlisted codes pass their message to logDebug, except 1010110, 1010109 and
                    // 1010602, which return silently; a null message is skipped too.
                    if (result.code != 1010110 &&
                        result.code != 1010109 && result.code != 1010602
                    ) {
                        val msg: String? = result.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(msg)
                            }
                        }
                    }
                }
            }
        }
        return result
    }
}
