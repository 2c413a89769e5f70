/*
 * Fetches the plate list and then sends any non-success code to a logging, toast or navigation
 * handler before handing the result back. Errors other than cancellation become HttpResult values
 * through HttpException.build, so the caller gets a result instead of an exception. Handlers that
 * show UI run on Dispatchers.Main.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.PageListBean
import bean.PlateNameBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.AppLog

/**
 * 同步调用，发生异常直接返回异常HttpResult，不抛异常
 */
suspend fun HomeMarketFragment.PlateListRequest(
    context: Context?,
    params: JSONObject
): HttpResult<PageListBean<PlateNameBean>> {
    // Every Throwable other than cancellation is turned into an HttpResult by HttpException.build, so callers get a result
    // and this function does not rethrow.
    val result = try {
        AppLog.debug("TradeFragment,43 apiCall call()===============")
        // Index 0 selects the API client, and the context for it comes from getMContext() rather
        // than the context parameter.
        ApiClientFactory.getApiByIndex(getMContext(), 0).getPlateList(params)
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the calling coroutine is not turned into an error result.
        throw e
    } catch (e: Throwable) {
        // 出错后直接返回
        HttpException.build(context, e).also {
            AppLog.error("ApiCaller", " ExceptionHttpResult.build=${e.message}")
        }
    }
    // 请求成功，直接返回数据
    if (result.code == 1) {
        return result
    }

    when (result.code) {
        504 -> AppLog.debug("TradeFragment,断网中，没有网络缓存")//没网络连接
        4001 -> AppLog.debug("TradeFragment,网络连接超时或者网络连接不可达")
        4002 -> {
            AppLog.warn("IO异常")
        }
        500 -> withContext(Dispatchers.Main) {
            ServerErrorToast()
        }
        400 -> withContext(Dispatchers.Main) {
            ParamErrorToast()
        }
        6 -> {
            AppLog.warn("---->数据拉取失败")
        }
        401 -> {
            withContext(Dispatchers.Main) {
                LoginActivityLauncher(context, result)
            }
            return result
        }
        402 -> {
            withContext(Dispatchers.Main) {
                LogoutNavigator(context)
            }
            return result
        }
        4000 -> {
            // The value defaults to 1 when nothing is stored, so the message is shown unless
            // networkStatus was saved with another value.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    ShowResultMessage(result)
                }
            }
        }
        1100201 -> withContext(Dispatchers.Main) {
            TrsLogoutHandler(result, context)
        }
        else -> {
            // These three codes stay silent. For example, code 7 with msg "x" shows "x", while
            // code 1010110 shows nothing.
            if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        ShowMessage(it)
                    }
                }
            }
        }
    }
    return result
}
