/*
 * Fetches the security quote list through the API client at index 0 and branches on the returned
 * code. Code 1 and the 1010109, 1010110 and 1010602 codes return at once. Other codes log, show a
 * dialog or message, or redirect to login or logout, and then the same result is returned. UI work
 * is switched to Dispatchers.Main. A thrown request error becomes a result through
 * HttpException.build rather than escaping to the caller.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun apiCallCoroutine(
    context: Context?,
    activity: TrsFirmBargainActivity,
    params: JSONObject
): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
    val result = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        val api = ApiClientFactory.getApiByIndex(activity.context, 0)
        api.getSecurityQuoteList(params)
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        HttpException.build(context, throwable).also {
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
        }
    }

    // Code 1 means success and skips all handling below.
    if (result.code == 1) return result

    when (result.code) {
        6 -> {
            LogUtils.error("---->数据拉取失败")
        }
        400 -> {
            // The dialog runs on the main thread, and a failure while showing it is only logged,
            // so it never reaches the caller.
            withContext(Dispatchers.Main) {
                try {
                    ShowParamError()
                } catch (ex: Exception) {
                    LogUtils.error("Tag==", "Trademainfragment==弹框出错:" + ex.hashCode().toString() + "||" + ex.cause.toString() + "||" + ex.stackTraceToString())
                }
            }
        }

        401 -> {
            withContext(Dispatchers.Main) {
                LoginRedirect(context, result)
            }
        }

        402 -> {
            withContext(Dispatchers.Main) {
                LogoutRedirect(context)
            }
        }

        500 -> {
            withContext(Dispatchers.Main) {
                ShowServerError()
            }
        }

        4000 -> {
            // Hawk returns 1 when no networkStatus is stored, so the message shows unless a stored
            // status other than 1 exists.
            val status: Int? = Hawk.get("networkStatus", 1)
            if (status != null && status == 1) {
                withContext(Dispatchers.Main) {
                    ShowResultMessage(result)
                }
            }
        }

        4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }

        4002 -> {
            LogUtils.error("IO异常")
        }

        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }

        // These codes return immediately without any UI handling, leaving the reaction to the
        // caller.
        1010109, 1010110 -> {
            return result
        }

        1010602 -> {
            return result
        }

        1100201 -> {
            withContext(Dispatchers.Main) {
                LogoutWithMessage(result, context)
            }
        }

        else -> {
            // For any other code, the server message is shown if it is present; a null msg shows
            // nothing.
            if (result.code != 1010110 && result.code != 1010109) {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        showMessageCoroutine(it)
                    }
                }
            }
        }
    }

    return result
}
