/*
 * Fetches a short page of popular symbols for the search screen and routes the returned status
 * code to a side effect. HttpException.build turns request failures into an HttpResult, so every
 * path reaches the same code dispatch. Code 1 returns at once; other codes may log, show a message
 * on the main thread, post a logout event or open another activity before the result is returned.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.UserCache

import bean.HotStockBean
import bean.HttpResult
import bean.PageListBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.CommonUtils
import utils.LogUtils

/**
 * context may be null; each branch that starts an activity checks it first, so a null context only
 * skips navigation.
 */
suspend fun SearchActivity.fetchHotStocks(context: Context?, ): HttpResult<PageListBean<HotStockBean>> {
    var result: HttpResult<PageListBean<HotStockBean>>
    try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        val params = JSONObject()
        params["pageSize"] = 5
        result = ApiClientFactory.getApi(this@fetchHotStocks).getPopularSymbols( params )
    } catch (e: CancellationException) {
        // Rethrowing cancellation lets a cancelled coroutine stop; otherwise the Throwable branch
        // below would absorb it and carry on.
        throw e
    } catch (e: Throwable) {
        // Any throwable other than cancellation becomes an HttpResult, so no exception leaves this function and the code
        // dispatch below still runs.
        result = HttpException.build(context, e)
        LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
    }

    when (result.code) {
        1 -> return result
        6 -> LogUtils.error("---->数据拉取失败")
        504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        // The message, event post and activity start run on the main dispatcher; the nested
        // withContext below is already on Main and changes nothing.
        1100201 -> withContext(Dispatchers.Main) {
            result.msg?.let {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(it)
                }
            }
            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
            if (context != null) {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                context.startActivity(intent)
            }
        }
        400 -> withContext(Dispatchers.Main) {
            CommonUtils.logDebug("param error")
        }
        401 -> withContext(Dispatchers.Main) {
            if (context != null) {
                val intent = Intent(context, LoginActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
        // Posts CounterLogoutEvent instead of the TrsCounterLogoutEvent used for 1100201, then
        // opens MainActivity with the same extras.
        402 -> withContext(Dispatchers.Main) {
            val logoutEvent = CounterLogoutEvent()
            EventBus.getDefault().post(logoutEvent)
            if (context != null) {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                context.startActivity(intent)
            }
        }
        500 -> withContext(Dispatchers.Main) {
            CommonUtils.logDebug("server error")
        }

        4000 ->
            if (Hawk.get<Int?>("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(result.msg)
                }
            }
        4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        4002 -> LogUtils.error("IO异常")
        else ->
            if (result.code == 1010110 || result.code == 1010109 || result.code == 1010602) {
            } else {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(it)
                    }
                }
            }
    }
    // Each code other than 1 also ends here, so callers must check code themselves.
    return result
}
