/*
 * Calls checkAssetAccount on the API built from the fragment's context, reacts to the result code,
 * and returns that same result. A thrown error becomes a result through HttpException.build, so
 * callers get a result object instead of an exception. Code 1 returns at once. Other codes either
 * only log, or switch to the main dispatcher to show a message or navigate. showError gates only
 * the 402 and 1100201 branches.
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
import utils.LogUtils

internal suspend fun apiCall(
    context: Context?,
    showError: Boolean,
    fragment: TradeFragment2,
): HttpResult<Any> {
    // Any Throwable other than cancellation is turned into a result by handleException
    // instead of propagating.
    val httpResult = try {
        LogUtils.debug("TradeFragment,63 apiCall call()==============")
        ApiClientFactory.getApi(fragment.getMContext()).checkAssetAccount()
    } catch (throwable: CancellationException) {
        // Cancellation is rethrown before the Throwable catch, which would otherwise swallow it
        // and keep the coroutine running.
        throw throwable
    } catch (throwable: Throwable) {
        val httpException = HttpException.build(context, throwable)
        LogUtils.error("ApiCaller", throwable.message)
        httpException
    }
    // Code 1 skips every handler below.
    if (httpResult.code == 1) return httpResult
    when (httpResult.code) {
        401 -> withContext(Dispatchers.Main) {
            LoginRedirectCoroutine(context, httpResult)
        }

        402 -> if (showError) {
            withContext(Dispatchers.Main) {
                logoutNavigate(context)
            }
        }

        400 -> withContext(Dispatchers.Main) {
            paramErrorToast()
        }

        500 -> withContext(Dispatchers.Main) {
            serverErrorToast()
        }

        1100201 -> if (showError) {
            withContext(Dispatchers.Main) {
                trsLogoutNavigate(httpResult, context)
            }
        }

        4000 -> {
            // With the default of 1, the message shows unless a different networkStatus value has
            // been stored in Hawk.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    httpMessageToast(httpResult)
                }
            }
        }

        4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        4002 -> LogUtils.warn("IO异常")
        6 -> LogUtils.warn("---->数据拉取失败")
        504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        else -> {
            // These three codes, and any result whose msg is null, produce no message.
            if (httpResult.code != 1010110 && httpResult.code != 1010109 && httpResult.code != 1010602) {
                httpResult.msg?.let {
                    withContext(Dispatchers.Main) {
                        stringMessageToast(it)
                    }
                }
            }
        }
    }
    return httpResult
}
