/*
 * Runs the trsLogout request and always returns an HttpResult, whatever its code. Any error other
 * than cancellation is turned into a result by HttpException.build, so both paths share the same
 * code-based handling below. Code 1 returns at once. Other codes are either logged, passed to
 * CommonUtils.logDebug, or handed to the logout or login-redirect classes, and UI-facing steps run
 * on the main dispatcher.
 */
package fragment

import android.content.Context
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

class ApiCallCoroutine(private val context: Context) {
    suspend fun run() : HttpResult<Any> {
        val result: HttpResult<Any> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getDefaultApiNoContext().trsLogout()
        } catch (err: CancellationException) {
            throw err
        } catch (err: Throwable) {
            val result1: HttpResult<Any> = HttpException.build(context, err)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + err.message)
            result1
        }

        // Code 1 skips all handling. Every other code goes through the when and is still returned
        // at the end.
        if (result.code == 1) {
            return result
        } else {
            when (result.code) {
                6 -> {
                    LogUtils.error("---->数据拉取失败")
                }
                500 -> {
                    // UI-facing calls switch to the main dispatcher, and run suspends until each
                    // one finishes, so the result is returned only after its handling is done.
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("server error")
                    }
                }
                504 -> {
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                }
                1100201 -> {
                    withContext(Dispatchers.Main) {
                        TrsLogoutToMainCoroutine(result, context).run()
                    }
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("param error")
                    }
                }
                401 -> {
                    withContext(Dispatchers.Main) {
                        LoginRedirectCoroutine(context, result).run()
                    }
                }
                402 -> {
                    withContext(Dispatchers.Main) {
                        LogoutToMainCoroutine(context).run()
                    }
                }
                4000 -> {
                    // A missing key defaults to 1, so the message is shown unless a different
                    // network status has been stored.
                    val netWorkStatus = Hawk.get("networkStatus", 1)
                    if (netWorkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(result.msg)
                        }
                    }
                }
                4001 -> {
                    LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                }
                4002 -> {
                    LogUtils.error("IO异常")
                }
                else -> {
                    // The three listed codes are silently ignored. Any other unlisted code shows
                    // its message only when msg is non-null.
                    val msg = result.msg

                    //不需要显示的错误code
                    if (result.code == 1010110 ||
                        result.code == 1010109 ||
                        result.code == 1010602) {
                    } else if (msg != null) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(msg)
                        }
                    }
                }
            }
            return result
        }
    }
}
