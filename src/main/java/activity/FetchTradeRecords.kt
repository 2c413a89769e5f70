/*
 * Loads today's trade records through the API client and turns each failed result into user
 * feedback. Any throwable from the request except CancellationException is converted by
 * HttpException.build into an HttpResult, so request errors come back as a result rather than as
 * an exception. A code of 1 returns at once. Any other code picks a branch, and each branch that
 * touches the UI first switches to Dispatchers.Main, because this suspend function may run off the
 * main thread. The same result is then returned, so callers must still check its code.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/**
 * 发送网络请求
 */
suspend fun TrsFirmBargainActivity.fetchTradeRecords(context: Context, params: JSONObject): HttpResult<PageListBean<TradeRecordBean>> {
    // Any thrown error other than cancellation becomes a result through HttpException.build, so callers get a result, not
    // an exception.
    val result: HttpResult<PageListBean<TradeRecordBean>> = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(this.context).getTodayTradeRecords(params)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates instead of being turned into an
        // error result.
        throw e
    } catch (e: Throwable) {
        val build = HttpException.build(context, e)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${e.message}")
        build
    }
    if (result.code == 1) {
        return result
    } else {
        when (result.code) {
            500 -> {
                withContext(Dispatchers.Main) { showServerErrorToast() }
            }

            1010109 -> {
            }

            1010110 -> {
            }

            1010602 -> {
            }

            // Opens LoginActivity and passes the result code along.
            401 -> {
                withContext(Dispatchers.Main) { redirectToLogin(context, result) }
            }

            400 -> {
                withContext(Dispatchers.Main) { showParamErrorToast() }
            }

            // Posts a logout event and returns to MainActivity.
            402 -> {
                withContext(Dispatchers.Main) {
                    logoutToMain(context)
                }
            }

            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }

            1100201 -> {
                withContext(Dispatchers.Main) { showResultDialog(result, context) }
            }
            6 -> {
                LogUtils.warn("---->数据拉取失败")
            }
            4000 -> {
                // Hawk.get returns 1 when the key is absent, so the message shows unless some
                // other status has been stored.
                val netWorkStatus = Hawk.get("networkStatus", 1)
                if (netWorkStatus == 1) {
                    withContext(Dispatchers.Main) { showHttpResultMessage(result) }
                }
            }

            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }

            4002 -> {
                LogUtils.warn("IO异常")
            } else -> {
            // For any code not listed, result.msg is shown as a toast; a null msg shows nothing.
            result.msg?.apply { withContext(Dispatchers.Main) { showMessageToast(this@apply) } }
        }
        }
    }
    return result
}
