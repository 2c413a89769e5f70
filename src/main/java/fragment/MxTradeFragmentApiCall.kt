/*
 * Runs the tick-list request and returns its result, first reacting to any non-success code with a
 * log entry, toast or redirect. Exceptions from the request are turned into a result by
 * HttpException.build. Code 1 counts as success and returns straight away. UI side effects are
 * switched onto the main dispatcher before they run.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.MXBean
import bean.PageListBean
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
 * Never rethrows a failed request: any Throwable other than cancellation becomes an HttpResult, and the result is always
 * returned, whatever its code.
 */
suspend fun apiCall(context: Context,fragment: MxTradeFragment, request: JSONObject): HttpResult<PageListBean<MXBean>> {
    // 进行网络请求
    val httpResult = try {

        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        // The client comes from index 0 and the fragment's own context, not from the context
        // parameter.
        ApiClientFactory.getApiByIndex(fragment.getMContext(), 0).getTickList(request)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled coroutine stops here instead of going on to show
        // toasts or redirects.
        throw e
    } catch (e: Throwable) {
        val buildResult = HttpException.build(context, e)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        buildResult
    }
    if (httpResult.code == 1) {
        return httpResult
    }
    // 处理业务API的异常业务
    when(httpResult.code) {
        6 -> {
            LogUtils.warn("---->数据拉取失败")
        }
        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }
        500 -> {
            // Toasts and redirects touch the UI, so they run on Dispatchers.Main; execution then
            // resumes on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                ServerErrorToast()
            }
        }
        1100201 -> {
            withContext(Dispatchers.Main) {
                trsLogoutRedirect(httpResult,context)
            }
        }
        400 -> {
            withContext(Dispatchers.Main) {
                ParamErrorToast()
            }
        }
        401 -> {
            withContext(Dispatchers.Main) {
                LoginRedirect(context,httpResult)
            }
        }
        402 -> {
            withContext(Dispatchers.Main) {
                MainRedirect(context)
            }
        }
        4000 -> {
            // 网络状态为开启时才提示
            val netWorkStatus = Hawk.get("networkStatus", 1)
            if (netWorkStatus == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(httpResult.msg)
                }
            }
        }
        4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.warn("IO异常")
        }
        // These codes get no log entry, toast or redirect.
        1010110, 1010109, 1010602 -> {
        }
        else -> {
            // Any unlisted code logs its msg, and only when msg is non-null.
            val msg = httpResult.msg
            if (msg != null) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(msg)
                }
            }
        }
    }
    return httpResult
}
