/*
 * Fetches an index symbol list for StockDetailFragment through the API client and turns any
 * failure other than cancellation into an HttpResult. It then reacts to the result code by
 * logging, by passing a message to CommonUtils.logDebug on the main thread, or by sending the user
 * to the login or main screen. The request runs on the caller's dispatcher. Every piece of UI work
 * is wrapped in withContext(Dispatchers.Main). Whatever branch runs, the same result object is
 * returned, so the caller still has to act on its code.
 */
package fragment

import activity.LoginActivity
import activity.MainActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.UserCache
import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean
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
 * Never throws to the caller except on cancellation: any other failure comes back as an HttpResult, and the caller must check
 * its code.
 */
suspend fun StockDetailFragment.apiCallCoroutine(
    context: Context?,
    params: JSONObject
): HttpResult<PageListBean<StockBaseBean>> {

    // A thrown exception other than cancellation becomes an HttpResult built by HttpException.build, so the code dispatch
    // below handles network failures too.
    val b1: HttpResult<PageListBean<StockBaseBean>> = try {
        LogUtils.logInfo("TradeFragment,43 apiCall call()===============")
        // requireContext() uses the fragment's own context rather than the context parameter. It
        // throws IllegalStateException when the fragment is detached, and the generic catch below
        // turns that into an error result.
        ApiClientFactory.getApi(requireContext())
            .getIndexSymbolList(params)
    } catch (throwable: CancellationException) {
        // Rethrowing here keeps coroutine cancellation working; the Throwable catch would
        // otherwise swallow it and return a result after the scope was cancelled.
        throw throwable
    } catch (throwable: Throwable) {
        val e1 = HttpException.build(
            context,
            throwable
        )
        LogUtils.logError("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
        e1
    }

    when (b1.code) {
        //1.1 请求成功
        1 -> {

        }
        6 -> {
            LogUtils.logWarn("---->数据拉取失败")
        }
        //2.请求错误 业务异常
        4000 -> {
            // The message is passed on only when the Hawk key "networkStatus" holds 1, and an
            // unset key counts as 1; any other stored value skips it.
            if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(b1.msg)
                }
            }
        }
        4001 -> {
            LogUtils.logInfo("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.logWarn("IO异常")
        }
        //3.系统异常 code: 500
        500 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
        }
        504 -> {
            LogUtils.logInfo("TradeFragment,断网中，没有网络缓存")
        }
        //4. token失效
        401 -> {
            withContext(Dispatchers.Main) {
                // With a null context nothing happens for 401. Otherwise LoginActivity receives
                // the code, 401, under the extra "code".
                context?.apply {
                    val intent = Intent(context, LoginActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", b1.code)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
        //5.参数有误
        400 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("param error")
            }
        }
        //6.没有权限，基础账户登出
        402 -> {
            withContext(Dispatchers.Main) {
                // The logout event is posted even when context is null; only the navigation to
                // MainActivity, with type 3 and isSkip true, needs a context.
                EventBus.getDefault()
                    .post(CounterLogoutEvent())
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
        }
        //7.没有权限，TRS账户登出
        1100201 -> {
            withContext(Dispatchers.Main) {
                val tip = b1.msg
                // A null msg only skips the message; the TRS logout event and the navigation still
                // happen.
                tip?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(it)
                    }
                }
                EventBus.getDefault()
                    .post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
        }
        // These empty branches, like the one for code 1, keep the listed codes out of the else
        // branch, so their msg is not passed on.
        1010602 -> {

        }
        1010110, 1010109 -> {

        }

        else -> {
            // Any unlisted code, for example 1234 with msg "x", passes "x" to logDebug on the main
            // thread; a null msg does nothing.
            val msg = b1.msg
            msg?.let {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(it)
                }
            }
        }
    }
    return b1
}
