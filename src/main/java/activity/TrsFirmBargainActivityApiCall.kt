/*
 * Sends a createOrder request through the client from ApiClientFactory and turns each outcome into
 * an HttpResult for the caller. Failures other than cancellation become results through
 * HttpException.build, so the caller still gets a value. Code 1 returns at once. Other codes lead
 * to logging, a message, or a login or logout step, and UI steps run on Dispatchers.Main.
 */
package activity

import android.content.Context
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

internal suspend fun TrsFirmBargainActivity.apiCall(
    context: Context,
    jsonParams: JSONObject
): HttpResult<Any> {
    var result: HttpResult<Any>
    try {
        LogUtils.info("TradeFragment,43 apiCall call()===============")
        val apiService =
            ApiClientFactory.getApiOrEncrypted(this, true)
        result = apiService.createOrder(jsonParams)
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        result = HttpException.build(context, throwable)
        LogUtils.infoTag("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
    }
    if (result.code == 1) {
        return result
    }
    when (result.code) {
        500 -> withContext(Dispatchers.Main) {
            showServerErrorToast()
        }

        400 -> withContext(Dispatchers.Main) {
            showParamErrorToast()
        }

        401 -> withContext(Dispatchers.Main) {
            OpenLoginTask(context, result)
        }

        402 -> withContext(Dispatchers.Main) {
            LogoutRedirectTask(context)
        }

        4000 -> {
            // The message is shown only when the stored networkStatus is 1, and a missing key
            // defaults to 1.
            val networkStatus: Int? =
                Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    showResultMessageToast(result)
                }
            }
        }

        4001 -> LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
        4002 -> LogUtils.error("IO异常")
        6 -> LogUtils.error("---->数据拉取失败")
        504 -> LogUtils.info("TradeFragment,断网中，没有网络缓存")
        1100201 -> {
            withContext(Dispatchers.Main) {
                handleLogoutResult(
                    result,
                    context
                )
            }
        }

        else -> {
            // Codes 1010110, 1010109 and 1010602 stay silent. Any other unlisted code with a
            // non-null msg passes that msg to showBusinessMessageToast.
            if (result.code != 1010110
                && result.code != 1010109
                && result.code != 1010602
            ) {
                result.msg?.let { msg ->
                    withContext(Dispatchers.Main) {
                        showBusinessMessageToast(
                            msg
                        )
                    }
                }
            }
        }

    }
    // Results that are not a success are returned too, after handling, so callers must check code
    // themselves.
    return result
}
