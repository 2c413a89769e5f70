/*
 * Fetches a security quote list through the API client at index 0 and returns it as an HttpResult.
 * A failed request is turned into an error result rather than thrown. Before returning, the code
 * reacts to the result's code with logging, messages, logout events or a jump to MainActivity.
 * Most of that work is switched onto the main dispatcher.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean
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
 * context is used only for error building and navigation and may be null. The request itself uses
 * fragment.requireContext(), whose failure on a detached fragment is caught below like any other
 * error.
 */
suspend inline fun apiCall(context: Context?, fragment: StockDetailFragment, params: JSONObject)
        : HttpResult<PageMapBean<Map<String, QuoteBean>>> {

    var result: HttpResult<PageMapBean<Map<String, QuoteBean>>>
    try {
        LogUtils.d("TradeFragment,43 apiCall call()===============")
        result = ApiClientFactory.getApiByIndex(fragment.requireContext(), 0).getSecurityQuoteList(params)
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        // Any Throwable other than cancellation from the request becomes an error HttpResult here, so callers always get a
        // result back and never see an exception.
        result = HttpException.build(context, throwable)
        LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
    }

    // A code of 1 skips all handling below and hands the result straight back.
    if (result.code == 1) {//请求成功
        return result
    }

    val message = result.msg
    when (result.code) {
        6 -> {
            LogUtils.w("---->数据拉取失败")
        }

        401 -> {
            // LoginRedirect gets the whole result and runs on the main dispatcher.
            withContext(Dispatchers.Main) {
                LoginRedirect(context, result)

            }
        }
        402 -> {
            withContext(Dispatchers.Main) {
                // The event is posted before the activity is started, so subscribers see it first.
                EventBus.getDefault().post(CounterLogoutEvent())
                // Launch MainActivity directly...
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
        }
        1100201 -> {
            withContext(Dispatchers.Main) {
                message?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(it)
                    }
                }
                // The event carries the trade id read from UserCache at this moment.
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                // Launch MainActivity directly...
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
        }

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
        // 网络相关异常
        504 -> { //断网中
            LogUtils.d("TradeFragment,断网中，没有网络缓存")
        }
        4000 -> {
            // With no stored value the default 1 applies, so the message is shown. Any other
            // stored value suppresses it.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(result.msg)
                }
            }
        }
        4002 -> {
            LogUtils.w("IO异常")
        }
        4001 -> {
            LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
        }
        // 这些错误码不提示
        1010110,
        1010109,
        1010602 -> {
        }
        else -> {
            // A null msg shows nothing.
            message?.let {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(it)
                }
            }
        }
    }
    // For every non-success code, the same result object is returned after its handling.
    return result
}
