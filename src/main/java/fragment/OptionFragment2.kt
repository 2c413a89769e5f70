package fragment

import android.content.Context
import android.content.Intent
import activity.MainActivity
import app.QuoteCache
import app.UserCache
import bean.HttpResult
import bean.OptionalsBean
import bean.PageMapBean
import bean.QuoteBean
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
import utils.StockKeyBuilder
import utils.WebSocketManager

class OptionFragment2 {

    suspend fun OptionFragment2.loadInstruments(optionals: List<OptionalsBean>) {
        val instParam = JSONObject().apply {
            put("instruments", StockKeyBuilder.buildInstrumentList(optionals))
            put("format", 1)
        }

        val netResult = withContext(Dispatchers.IO) {

            val b1 =  fetchQuotes(context, instParam)

            b1
        }



        // Quotes are cached only on code 1 with a non-null list. The list still updates when data
        // is null.
        if (netResult.code == 1) {
            netResult.data?.list?.let { QuoteCache.putAll4(it) }
            withContext(Dispatchers.Main) {
                UpdateQuoteList(optionals, netResult)
            }
        } else {
            // On any failure the adapter is refreshed from the same optionals without new quotes.
            withContext(Dispatchers.Main) {
                RefreshAdapter(optionals)
            }
        }

    }

    private suspend fun fetchQuotes(context: Context, instParam: JSONObject): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
        // Any Throwable from the call is turned into an HttpResult by HttpException.build, so
        // callers get a result code instead of an exception.
        val b1 = try {
            LogUtils.info("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getQuoteApi(context, 0).getSecurityQuoteList(instParam)
        } catch (e: Throwable) {
            val b = HttpException.build(context, e)
            LogUtils.tagged("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            b
        }
        if (b1.code == 1) return b1

        // Each non-1 code gets its own logging or UI handling, and the result is still returned so
        // the caller takes its failure branch.
        when (b1.code) {
            // These codes show no message
            1010110, 1010109, 1010602 -> {}
            504 -> LogUtils.info("TradeFragment,断网中，没有网络缓存")
            6 -> LogUtils.error("---->数据拉取失败")
            400 -> withContext(Dispatchers.Main){CommonUtils.logDebug("param error")}
            500 -> withContext(Dispatchers.Main){CommonUtils.logDebug("server error")}
            401 -> withContext(Dispatchers.Main){CommonUtils.handleUnauthorized(context, b1)}
            402 -> withContext(Dispatchers.Main){CommonUtils.handleLogout(context)}
            // Posts a logout event carrying the current trade id, then opens MainActivity with
            // type 3 and isSkip set.
            1100201 -> withContext(Dispatchers.Main) {
                b1.msg?.let { withContext(Dispatchers.Main) { CommonUtils.logDebug(it) } }
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                context?.startActivity(
                    Intent(context, MainActivity::class.java).apply {
                        putExtra("type", 3)
                        putExtra("isSkip", true)
                    }
                )
            }
            // The message shows only when the "networkStatus" value in Hawk is 1, which is also
            // the default when nothing is stored.
            4000 -> if (Hawk.get("networkStatus", 1) == 1) withContext(Dispatchers.Main) {
                CommonUtils.logDebug(b1.msg)
            }

            4001 -> LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")

            4002 -> LogUtils.error("IO异常")
            else -> b1.msg?.let { msg -> withContext(Dispatchers.Main) { CommonUtils.logDebug(msg) } }
        }
        return b1

    }

    object RepositoryFactory : () -> WebSocketManager {
        override fun invoke(): WebSocketManager = WebSocketManager.getInstance()
    }
}
