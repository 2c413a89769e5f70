package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean
import bean.StockBaseBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

class WarnFragment {
    class ApiCallCoroutine(
        val context: Context?,
        val fragment: WarnFragment,
        val params: JSONObject
    ) {
        suspend fun invoke(): HttpResult<PageMapBean<Map<String, QuoteBean?>>> {
            // Any exception is turned into an error result here, so failures pass through the same
            // code dispatch below instead of propagating.
            val result =  try {
                LogUtils.debug("TradeFragment,43 apiCall call()===============")
                val service = ApiClientFactory.getApiByIndex(fragment.mContext, 0)
                service.getSecurityQuoteList(params)
            } catch (e: Throwable) {
                val msg = e.message
                val errHttp = HttpException.buildResult(context, e)
                LogUtils.warn(
                    "ApiCaller",
                    " ExceptionHttpResult.build=${msg}"
                )
                errHttp
            }
            // Only code 1 returns early. Every other code still reaches the final return, so
            // callers must check the code themselves.
            when (result.code) {
                1 -> return result
                400 -> withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
                401 -> withContext(Dispatchers.Main) {
                    LoginRedirect(context, result)
                }
                402 -> {

                    withContext(Dispatchers.Main) {
                        CounterLogoutRedirect(context)
                    }

                }
                500 -> withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
                504 -> {
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                }
                4000 -> {
                    // The message is only shown while the network status flag is set
                    val networkStatus = Hawk.get("networkStatus", 1)
                    // A missing key reads as 1, so the message shows until another value is
                    // stored.
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) { CommonUtils.logDebug(result.msg) }
                    }
                }
                4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.error("IO异常")
                6 -> LogUtils.error("---->数据拉取失败")
                // Handled on the main thread. The logout event is posted even when context is
                // null, but MainActivity is only started when a context exists.
                1100201 -> withContext(Dispatchers.Main) {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(msg)
                        }
                    }
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    context?.startActivity(Intent(context, MainActivity::class.java).apply {
                        putExtra("type", 3)
                        putExtra("isSkip", true)
                    })
                }

                else -> {
                    // These three codes get no message shown. Other codes show their message when
                    // one is present.
                    if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                        val msg = result.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(msg)
                            }
                        }
                    }
                }

            }
            return result
        }
    }

    private class NotifyItemsChanged (val items: List<StockBaseBean>, val fragment: WarnFragment) {
        fun invoke() {
            for (i in 0 until items.size) {
                // Payload 200 asks for a partial rebind of each position from 0 to size - 1. An
                // empty list notifies nothing.
                fragment.getWarnAdapterOf().notifyItemChanged(i, 200)
            }
        }
    }
}
