/*
 * Fetches the plate-name page list from the first API client (index 0) and reacts to any
 * non-success code before returning the result. Exceptions from getting or calling the client
 * become an error result, but cancellation still propagates. The result's code picks a side
 * effect: some codes only log, while others switch to the main dispatcher to show a message or run
 * a login or logout action. The result itself is returned unchanged, whichever branch runs.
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
import utils.CommonUtils
import utils.LogUtils

/**
 * Never throws on a failed request. Any Throwable other than cancellation from getting the client or calling it is turned
 * into the returned result by HttpException.build, so callers always check the code.
 */
suspend fun fetchPlateNamesCall(context: Context,fragment: MarketOverviewFragment, params: JSONObject): HttpResult<PageListBean<PlateNameBean>> {
    val result = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        // requireContext throws when the fragment is not attached, and the catch below turns that
        // into an error result as well.
        val api = ApiClientFactory.getApiByIndex(fragment.requireContext(), 0)
        api.getPlateList(params)
    } catch (e: CancellationException) {
        // Rethrown so that the Throwable catch below does not swallow coroutine cancellation into
        // an error result.
        throw e
    } catch (e: Throwable) {
        val exceptionResult = HttpException.build(context, e)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        exceptionResult
    }
    // code 1 means success; anything else is reported by its code
    if (result.code != 1) {
        // Codes that only log stay on the caller's dispatcher. The other branches suspend until
        // their work on Dispatchers.Main has finished.
        when (result.code) {
            4002 -> LogUtils.warn("IO异常")
            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            500 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
            }
            6 -> LogUtils.warn("---->数据拉取失败")
            1100201 -> {
                withContext(Dispatchers.Main) {
                    HandleLogoutError(result, context).run()
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    OpenLoginAction(context, result).run()
                }
            }
            402 -> {
                withContext(Dispatchers.Main) {
                    LogoutToMainAction(context)
                }
            }
            4000 -> {
                // the message is only shown while the stored network status is 1
                val newworkStatus: Int ? = Hawk.get("networkStatus", 1)
                if (newworkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(result.msg)
                    }
                }
            }
            else -> {
                // these codes show no message
                if (result.code != 1010110
                    && result.code != 1010109 && result.code != 1010602){
                    val msg = result.msg

                    // A result with a null msg shows nothing.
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
