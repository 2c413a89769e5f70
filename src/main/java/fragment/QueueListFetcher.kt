/*
 * Fetches the broker queue through the API client at index 0, then reacts to the response code
 * before handing the same result back. Codes that need UI work (400, 401, 402, 1100201 and 500,
 * plus 4000 and the else branch when their conditions hold) switch to Dispatchers.Main, while the
 * others only log or do nothing. Code 1 returns at once, and every other code falls through to the
 * same final return, so these side effects never replace the result.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.QueueListBean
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
 * Any throwable other than cancellation from building the client or calling getQueueList is turned into an HttpResult by
 * HttpException.build, so callers get a result instead of an exception.
 */
internal suspend fun queueListFetcher(mContext: Context, fragment: StockDetailFragment, params: JSONObject): HttpResult<QueueListBean> {
    val resultNoSuspend = try {
        LogUtils.info("TradeFragment,43 apiCall call()===============")
        val api = ApiClientFactory.getApiByIndex(mContext, 0)
        api.getBrokerQueue(params)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        val result = HttpException.build(mContext, e)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        result
    }

    when (resultNoSuspend.code) {
        1 -> return resultNoSuspend
        400 -> withContext(Dispatchers.Main) {
            ParamErrorToast()
        }
        401 -> withContext(Dispatchers.Main) {
            LoginRedirect(mContext, resultNoSuspend)
        }
        402 -> withContext(Dispatchers.Main) {
            MainRedirect(mContext)
        }
        1100201 -> withContext(Dispatchers.Main) {
            LogoutRedirect(
                resultNoSuspend,
                mContext
            )
        }

        500 -> { //服务器错误
            withContext(Dispatchers.Main) { CommonUtils.logDebug("server error") }
        }
        6 -> LogUtils.warn("---->数据拉取失败")

        504 -> {
            LogUtils.info("TradeFragment,断网中，没有网络缓存")
        }
        // These codes are handled silently
        1010110, 1010109, 1010602 -> {
        }
        4000 -> {
            // Hawk returns the default 1 when "networkStatus" was never stored, so a missing value
            // still shows the message.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) withContext(Dispatchers.Main) {
                CommonUtils.logDebug(resultNoSuspend.msg)
            }
        }
        4001 -> {
            LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.warn("IO异常")
        }
        else -> {
            // Results without a message produce no output here.
            if (null != resultNoSuspend.msg) withContext(Dispatchers.Main) {
                CommonUtils.logDebug(resultNoSuspend.msg!!)
            }
        }
    }
    return resultNoSuspend
}
