/*
 * Requests page 1 of the search history, 20 rows, from the API built for this activity, then maps
 * the result code to a follow-up step. Code 1 returns at once. Other codes log, redirect to login,
 * log out, or trigger the counter logout, with UI work switched to the main thread. The caller
 * gets the same result back in every case, so it must check the code itself.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/**
 * 分页接口
 */
internal suspend fun SearchActivity.fetchSearchPage(context: Context?): HttpResult<PageListBean<StockBaseBean>> {
    // Any thrown error other than cancellation becomes a result from HttpException.build, so the code check below handles
    // network and server failures alike.
    val result = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        val params = JSONObject()
        params["page"] = 1
        params["pageSize"] = 20
        ApiClientFactory.getApi(this@fetchSearchPage)
            .getSearchHistory(params)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        HttpException.build(context, error).also {
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + error.message)
        }
    }
    // Codes 6, 504, 4001 and 4002 only write to the log and fall through to the final return.
    when (result.code) {
        1 -> {
            return result
        }

        6 -> LogUtils.warning("---->数据拉取失败")

        400 -> withContext(Dispatchers.Main) { logParamError() }

        500 -> withContext(Dispatchers.Main) { logServerError() }

        401 -> withContext(Dispatchers.Main) {
            loginRedirect(context, result)
        }

        402 -> withContext(Dispatchers.Main) {
            LogoutToMain(context)
        }

        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }

        4000 -> {
            // Logs the message only while the stored networkStatus is 1; a missing key defaults to
            // 1.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) { logResultMessage(result) }
            }
        }

        4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }

        4002 -> {
            LogUtils.warning("IO异常")
        }

        1100201 -> {
            withContext(Dispatchers.Main) { context.trsCounterLogoutRedirect(result) }
        }

        else -> {
            // These three codes pass without logging; any other unlisted code logs its msg, if
            // present.
            if ((result.code != 1010602 &&
                        result.code != 1010110 && result.code != 1010109)
            ) {
                result.msg?.let { message ->
                    withContext(Dispatchers.Main) { logMessage(message) }
                }
            }
        }
    }
    return result
}
