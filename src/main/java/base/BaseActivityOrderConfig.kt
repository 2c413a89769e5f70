/*
 * Builds an order-trade request from symbol, market and securityType, runs it on the IO
 * dispatcher, and passes the HttpResult to handleOrderConfigResult on the Main dispatcher.
 * requestOrderTrade turns any failure other than cancellation into a result. It then branches on
 * result.code: some codes switch to Main to call a handler, others only log, and code 1 passes
 * straight through. Every branch returns the same result object, so the callback step sees exactly
 * what the switch inspected.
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
import utils.CommonUtils
import utils.LogUtils

/**
 * Must be called from a coroutine. The receiver activity also serves as the Context for the API
 * client and for the code handlers.
 */
internal suspend fun BaseActivity<*>.loadBaseOrderConfig(
    symbol: String,
    market: String,
    securityType: String,
    onApiCallBack: BaseActivity.OnApiCallBack<OrderTradeBean>,
) {
    val jsonObject = JSONObject().apply {
        put("symbol", symbol)
        put("market", market)
        put("securityType", securityType)
    }
    // Both the network call and its code handling run inside this block. The callback only gets
    // the result after requestOrderTrade returns, including any Main hops it made.
    val result = withContext(Dispatchers.IO) {
        requestOrderTrade(this@loadBaseOrderConfig, jsonObject)
    }
    withContext(Dispatchers.Main) {
        handleOrderConfigResult(result, onApiCallBack)
    }
}

private suspend fun requestOrderTrade(
    context: Context,
    json: JSONObject,
): HttpResult<OrderTradeBean> {
    // Any throwable other than cancellation from the API call becomes an HttpResult through HttpException.build, so
    // callers always get a result code instead of an exception.
    val result: HttpResult<OrderTradeBean> = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(context).getOrderTrade(json)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        val errorResult = HttpException.build(context, e)
        LogUtils.info("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        errorResult
    }
    // Only 1 counts as success, and for it no branch runs.
    if (result.code != 1) {
        when (result.code) {
            1100201 -> withContext(Dispatchers.Main) {
                handleTrsLogout(result, context)
            }
            400 -> withContext(Dispatchers.Main) {
                logParamError()
            }
            401 -> withContext(Dispatchers.Main) {
                startLoginWithCode(context, result)
            }
            402 -> withContext(Dispatchers.Main) {
                redirectToMainAfterLogout(context)
            }
            500 -> withContext(Dispatchers.Main) {
                logServerError()
            }
            4000 -> {
                // For 4000, the message is shown only when the stored networkStatus is 1. A
                // missing key defaults to 1, so the message is shown in that case too.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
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
            6 -> {
                LogUtils.error("---->数据拉取失败")
            }
            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }
            else -> {
                // Other codes show the server message, except these excluded ones
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    // For example, code 1010110 skips this step, and any other unlisted code with
                    // a null msg logs nothing.
                    val msg = result.msg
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
