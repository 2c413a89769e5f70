/*
 * Fetches one page of listed IPOs for marketType, 20 per page, using pageNum, and returns the
 * HttpResult whether or not the call succeeded. Any thrown error other than cancellation is turned
 * into a failure result by HttpException.build, so the caller still gets a result. Code 1 returns
 * at once. Other codes lead to logging, a toast, the login screen or a logout redirect, with UI
 * work switched to the main dispatcher.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.IPOBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils
import utils.CommonUtils

// 协程请求：拉取IPO列表当前页，失败时按返回码处理
suspend fun IpoListFragment.FetchPageCoroutine(
    context: Context?
): HttpResult<PageListBean<IPOBean>> {
    var result: HttpResult<PageListBean<IPOBean>>
    result = try {
        LogUtils.logInfo("TradeFragment,43 apiCall call()===============")
        val params = JSONObject()
        params["page"] = pageNum
        params["pageSize"] = 20
        params["marketType"] = marketType
        val api = ApiClientFactory.getApi(getMContext())
        api.getListedIpos(params)
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Throwable) {
        val failHttpResult = HttpException.build(context, exception)
        LogUtils.logTagged("ApiCaller", " ExceptionHttpResult.build=" + exception.message)
        failHttpResult
    }

    if (result.code == 1) return result

    when (result.code) {
        6 -> {
            LogUtils.logError("---->数据拉取失败")
        }
        400 -> {
            withContext(Dispatchers.Main) {
                ParamErrorToast()
            }
        }
        401 -> withContext(Dispatchers.Main) {
            this@FetchPageCoroutine.OpenLoginActivity(context, result = result)
        }
        402 -> withContext(Dispatchers.Main) {
            OpenMainAfterLogout(context = context)
        }
        500 -> withContext(Dispatchers.Main) {
            CommonUtils.logDebug("server error")
        }
        4000 -> {
            // The message is logged only while the stored networkStatus is 1, which is also the
            // default when nothing is stored.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) withContext(Dispatchers.Main) {
                CommonUtils.logDebug(result.getMsg())
            }
        }
        4001 -> {
            LogUtils.logInfo("TradeFragment,网络连接超时或者网络连接不可达")
        }
        504 -> {
            LogUtils.logInfo("TradeFragment,断网中，没有网络缓存")
        }
        4002 -> LogUtils.logError("IO异常")
        1100201 -> withContext(Dispatchers.Main) { LogoutRedirect(result, context) }
        // These codes take no action, and the result is returned unchanged.
        1010110, 1010109, 1010602 -> {}
        else -> if (result.getMsg() != null) {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(result.getMsg())
            }
        }
    }
    return result
}
