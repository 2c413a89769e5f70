/*
 * Sends a delete-optional request built from the given JSON and turns the result code into side
 * effects: a log line, a toast or a jump to another screen. A failed call becomes an HttpResult
 * through HttpException.build, so each path reaches the code switch. The result is returned to the
 * caller unless the coroutine is cancelled. Toasts and screen changes run inside
 * withContext(Dispatchers.Main), so the caller may run this on any dispatcher.
 */
package fragment

import android.content.Context
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiService
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

// Calls the API, then reacts to the result code; UI work is switched to the main thread.
suspend fun ApiCallSuspendLambda(context: Context?,fragment: StockQuoteFragment,e: JSONObject): HttpResult<Any> {
    var httpResult: HttpResult<Any>
    try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        // The client is built from the fragment's context, while the redirects below use the
        // context argument, which may be null.
        var api: ApiService = ApiClientFactory.getApi(fragment.getMContext())
        httpResult = api.deleteOptional(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        httpResult = HttpException.build(context, e)

        LogUtils.warn(
            "ApiCaller",
            " ExceptionHttpResult.build=" + e.message
        )
    }
    // Code 1 returns at once, with no logging or UI work.
    if (httpResult.code == 1) {
        return httpResult
    }

    when (httpResult.code) {
        6 -> {
            LogUtils.error("---->数据拉取失败")
        }

        500 -> {
            withContext(Dispatchers.Main) {
                ServerErrorToastSuspendLambda()
            }
        }

        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }

        1100201 -> {
            withContext(Dispatchers.Main) {
                LogoutRedirectSuspendLambda(httpResult,context)
            }
        }

        400 -> {
            withContext(Dispatchers.Main) {
                ParamErrorToastSuspendLambda()
            }
        }

        401 -> {
            withContext(Dispatchers.Main) {
                LoginRedirectSuspendLambda(context,httpResult)
            }
        }

        402 -> {
            withContext(Dispatchers.Main) {
                MainRedirectSuspendLambda(context)
            }
        }

        4000 -> {
            // Hawk returns the default 1 when no status is stored, so the message shows unless a
            // value other than 1 was saved.
            val status: Int? = Hawk.get("networkStatus", 1)
            if (status != null && status == 1) {
                withContext(Dispatchers.Main) {
                    showResultMessage(
                        httpResult
                    )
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
            // These three codes, and any result whose msg is null, produce no toast.
            if (httpResult.code != 1010110 && httpResult.code != 1010109 && httpResult.code != 1010602) {
                var msg = httpResult.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        ErrorToastSuspendLambda(msg)
                    }
                }
            }
        }
    }
    return httpResult
}
