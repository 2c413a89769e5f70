/*
 * Sends a delete-search-history request, routes any non-success code to a handler, and returns the
 * result. Exceptions other than cancellation are turned into an error result by HttpException.
 * That result then passes through the same code handling as a server reply. Handlers that touch
 * the screen run on the Main dispatcher.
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

suspend fun SearchActivity.SearchRequest(context: Context?, id: String?, activity: SearchActivity) : HttpResult<Any?> {
    val result: HttpResult<Any?> = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        val params: JSONObject = JSONObject()
        // A null id sends an empty parameter object.
        if (id != null) {
            params["id"] = id
        }

        // The response is cast so that both try branches yield the same HttpResult<Any?> type.
        ApiClientFactory.getApi(activity).deleteSearchHistory(params) as HttpResult<Any?>

    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled coroutine is not reported as a request
        // error.
        throw e
    } catch (e: Throwable) {
        // 请求异常时转换成对应错误码的结果，继续走下面的错误处理
        val exception = HttpException.build(context, e) as HttpResult<Any?>
        LogUtils.error(
            "ApiCaller",
            " ExceptionHttpResult.build=" + e.message
        )
        exception

    }

    // Only code 1 counts as success. Every other code, including codes built from exceptions, is
    // dispatched below.
    if (result.code != 1) {
        when (result.code) {
            1100201 -> {
                withContext(Dispatchers.Main) { activity.LogoutWithMessage(result, context) }
            }


            400 -> {
                withContext(Dispatchers.Main) { activity.ParamErrorToast() }
            }


            500 -> {
                withContext(Dispatchers.Main) { activity.ServerErrorToast() }
            }


            504 -> {
                LogUtils.debug(
                    "TradeFragment,断网中，没有网络缓存"
                )
            }


            6 -> {
                LogUtils.warn(
                    "---->" + "数据拉取失败"
                )
            }


            4001 -> {
                LogUtils.debug(
                    "TradeFragment,网络连接超时或者网络连接不可达"
                )
            }


            4002 -> {
                LogUtils.warn(
                    "IO异常"
                )
            }


            4000 -> {
                // The result message is shown only when the stored networkStatus is 1. If nothing
                // is stored, the default is 1, so the message is shown.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { activity.ToastResultMessage(result) }
                }
            }


            401 -> {
                withContext(Dispatchers.Main) { activity.OpenLoginWithCode(context, result) }
            }


            402 -> {
                withContext(Dispatchers.Main) { activity.LogoutToMain(context) }
            }


            else -> {
                // These three codes are silenced. Any other code shows its msg when msg is
                // non-null.
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) { activity.ToastMessage(msg) }
                    }
                }
            }
        }
    }

    // The result is returned whatever its code, after any handler has finished.
    return result
}
