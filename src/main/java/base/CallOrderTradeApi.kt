/*
 * Queries the trade order config through the default API client, turning any thrown failure except
 * cancellation into a result, then acts on the result code before returning it. Code 1 returns at
 * once. Codes 401, 402 and 1100201 pass to the login or logout helpers, and most other codes are
 * logged. The result comes back whatever its code, so callers must check the code themselves.
 */
package base

import android.content.Context
import bean.HttpResult
import bean.OrderTradeBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/**
 * Requests the order trade config and handles the non-success result codes.
 */
suspend fun Context.callOrderTradeApi(jsonObject: JSONObject): HttpResult<OrderTradeBean> {
    // Any thrown failure other than cancellation becomes an HttpResult through HttpException.build, so the code dispatch
    // below always has a result to inspect.
    val result: HttpResult<OrderTradeBean> = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        val data = ApiClientFactory.getDefaultApiNoContext().queryTrsOrder(jsonObject)
        data
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates instead of becoming an error result.
        throw e
    } catch (e: Throwable) {
        val data = HttpException.build(this, e)
        LogUtils.info("ApiCaller", " ExceptionHttpResult.build=${e.message}")
        data
    }
    when (result.code) {
        1 -> {
            return result
        }
        6 -> {
            LogUtils.error("---->数据拉取失败")
        }
        500 -> {
            // The helpers run on the main dispatcher; the request itself runs on the caller's
            // dispatcher.
            withContext(Dispatchers.Main) {
                logServerError()
            }
        }
        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }
        1100201 -> {
            withContext(Dispatchers.Main) {
                redirectAfterLogout(result, this@callOrderTradeApi)
            }
        }
        400 -> {
            withContext(Dispatchers.Main) {
                logParamError()
            }
        }
        401 -> {
            withContext(Dispatchers.Main) {
                startLoginActivity(result)
            }
        }
        402 -> {
            withContext(Dispatchers.Main) {
                logoutAndOpenMain()
            }
        }
        4000 -> {
            // Defaults to 1 when nothing is stored, so the message is logged unless a status other
            // than 1 has been saved.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (null != networkStatus && networkStatus.toInt() == 1) {
                withContext(Dispatchers.Main) {
                    logResultMessage(result)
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
            // These codes are not reported to the user
            if (result.code != 1010110) {
                if (result.code != 1010109) {
                    if (result.code != 1010602) {
                        // A null msg means nothing is logged for these codes.
                        result.msg?.let {
                            withContext(Dispatchers.Main) {
                                logMessage(it)
                            }
                        }
                    }
                }
            }
        }
    }
    // Every code except 1 ends here, so the failed result still reaches the caller after its side
    // effects.
    return result
}
