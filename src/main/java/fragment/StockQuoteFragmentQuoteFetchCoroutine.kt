/*
 * Fetches the component stocks for the given params and maps each non-success code to a log line,
 * a message or a redirect. Code 1 is success and skips all handling. Cancellation is rethrown.
 * Every other outcome returns the same result to the caller.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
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
 * 拉取组合标的列表协程
 */
internal suspend fun QuoteFetchCoroutine(context: Context?, stockQuoteFragment: StockQuoteFragment, params: JSONObject): HttpResult<PageListBean<QuoteBean>> {
    // Any Throwable other than cancellation from the call is turned into an HttpResult by HttpException.build, so the
    // caller always gets a result with a code.
    val result = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        // Index 0 selects the API client. requireContext throws if the fragment is detached, and
        // the catch below turns that into a result too.
        ApiClientFactory.getApiByIndex(stockQuoteFragment.requireContext(), 0).getComponentStocks(params)
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working instead of hiding it as a failed result.
        throw e
    } catch (e: Throwable) {
        val exception = HttpException.build(context, e)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        exception
    }
    if (result.code != 1) {
        when (result.code) {
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.warn("IO异常")
            6 -> LogUtils.warn("---->数据拉取失败")
            4000 -> {
                // The stored networkStatus defaults to 1 when absent, so the message is logged
                // unless another value has been saved.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(result.msg)
                    }
                }
            }
            400 -> withContext(Dispatchers.Main) {
                CommonUtils.logDebug("param error")
            }
            500 -> withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
            1100201 -> withContext(Dispatchers.Main) {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        ShowStringToast(it)
                    }
                }
                // Like code 402, this posts a logout event and opens MainActivity with type 3 and
                // isSkip. Here the event carries the current trade id.
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
            401 -> withContext(Dispatchers.Main) {
                LoginRedirectAction(context, result)
            }
            402 -> withContext(Dispatchers.Main) {
                CounterLogoutRedirectAction(context)
            }
            else -> {
                // These three codes produce no message. Any other unlisted code that has a message
                // is passed to ShowStringToast.
                if (result.code != 1010110
                    && result.code != 1010109
                    && result.code != 1010602
                ) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            ShowStringToast(it)
                        }
                    }
                }
            }
        }
    }
    // Callers get the result for every code, including codes that started a redirect.
    return result
}
