package fragment

import android.content.Context
import bean.HttpResult
import bean.StockBaseBean
import bean.TimeLineListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils
import utils.StockKeyBuilder

//仅更新股票分时图
suspend fun MarketOverviewFragment2.loadInstrumentData(instrumentBean: StockBaseBean, touchIndex: Int = -1) {
    val jsonParams = JSONObject()
    jsonParams.put("instrument", StockKeyBuilder.buildStockKey(instrumentBean))
    jsonParams.put("period", "day")
    // 获取行情数据
    val result = withContext(Dispatchers.Default) {
        fetchTimeLine(requireContext(), jsonParams)
    }
    // Only code 1 redraws the time line; every other code, including converted exceptions,
    // restarts the handler on the main thread instead.
    if (result.code == 1) {
        withContext(Dispatchers.Main) {
            // touchIndex is passed through as given; its default is -1.
            updateTimeLine(result, instrumentBean, touchIndex)
        }
    } else {
        withContext(Dispatchers.Main) {
            restartHandler()
        }
    }
}

private suspend fun MarketOverviewFragment2.fetchTimeLine(context: Context, jsonParams: JSONObject): HttpResult<TimeLineListBean> {
    val resp = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        val result = ApiClientFactory.getApiForIndex(requireContext(), false, 0).getMiniTimeLine(jsonParams)
        result
    } catch (e: Throwable) {
        // A thrown call becomes an HttpResult here, so the caller always gets a result code and
        // never an exception.
        val exceptionResult = HttpException.build(context, e)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        exceptionResult
    }

    // Non-1 codes only log or redirect here; the same response is still returned below, so the
    // caller's own code check decides what happens next.
    when (resp.code) {
        1 -> return resp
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

        401 -> {
            withContext(Dispatchers.Main) {
                context.loginRedirect(resp)
            }
        }

        402 -> withContext(Dispatchers.Main) {
            context.logoutRedirect()
        }

        4000 -> {
            // When no status is stored, the default 1 applies, so the message is logged.
            val networkStatus = Hawk.get("networkStatus", 1)
            networkStatus?.let {
                if (it == 1)
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(resp.msg)
                    }
            }
        }

        4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }

        4002 -> {
            LogUtils.warn("IO异常")
        }

        1100201 -> {
            withContext(Dispatchers.Main) {
                context.trsLogout(resp)
            }
        }

        6 -> LogUtils.warn("---->数据拉取失败")
        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }

        1010110, 1010109, 1010602 -> {
            // 这三个编码不提示
        }

        else -> {
            resp.msg?.let {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(it)
                }
            }
        }
    }
    return resp
}
