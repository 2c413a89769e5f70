/*
 * Fetches the warrant list through the API client at index 0, and turns any failure other than
 * cancellation into an HttpResult. It then acts on the result code. Code 1 returns at once. Other
 * codes either log, show a toast or navigate, and any UI work runs on the main thread. Every path
 * returns the same result, so callers must check its code themselves.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.PageListBean
import bean.WarrantBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/**
 * 协程版 apiCall()：请求权证列表，非成功返回码时记录日志，并在 Main 线程提示或跳转。
 */

suspend fun WarrantsCenterActivity.apiCallCoroutine(context: Context, params: JSONObject): HttpResult<PageListBean<WarrantBean>> {

    // Any thrown error other than cancellation becomes an HttpResult via HttpException.build, so the code dispatch below
    // always runs and callers never see the exception.
    val httpResult = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiByIndex(this,0).getWarrantList(params)
    } catch (t: CancellationException) {
        // Cancellation is rethrown so the coroutine stops rather than being reported as an HTTP
        // error result.
        throw t
    } catch (t: Throwable) {
        HttpException.build(context, t).also { r ->
            LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=${t.message}")
        }
    }


    when (httpResult.code) {
        1 -> return httpResult
        4000 -> {
            // The toast appears only when the networkStatus value stored in Hawk is 1, which is
            // also the default when nothing is stored.
            if (Hawk.get("networkStatus", 1) == 1)
                withContext(Dispatchers.Main) {
                    ResultMessageToast(httpResult)
                }
        }

        4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }

        4002 -> {
            //io异常
            LogUtils.error("IO异常")
        }

        400 -> {
            withContext(Dispatchers.Main) {
                ParamErrorToast()
            }
        }

        402 -> {
            withContext(Dispatchers.Main) {
                LogoutRedirect(context)
            }
        }

        401 -> {
            withContext(Dispatchers.Main) {
                LoginRedirect(context, httpResult)
            }
        }

        500 -> {
            withContext(Dispatchers.Main) {
                ServerErrorToast()
            }
        }

        1100201 -> {
            withContext(Dispatchers.Main) {
                TrsLogoutRedirect(
                    httpResult,
                    context
                )
            }
        }

        // Matching these codes and 1010109/1010110 explicitly keeps them out of the else branch,
        // so no message is shown for them.
        1010602 -> {}
        6 -> {
            LogUtils.error("---->数据拉取失败")
        }

        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }

        1010109 -> {}
        1010110 -> {}
        else -> {
            var message: String?
            message = httpResult.msg
            // Any code not listed shows the server message only when it is non-null.
            if (message != null) {
                    withContext(Dispatchers.Main) {
                        MessageToast(message)
                    }
            }
        }
    }

    return httpResult

}
