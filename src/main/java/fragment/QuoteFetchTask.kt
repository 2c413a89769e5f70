/*
 * Fetches the security quote list through the API client at index 0 and returns every outcome to
 * the caller as an HttpResult. Request failures other than coroutine cancellation are converted by
 * HttpException.build. The result code then picks a side effect: logging, a debug message, a
 * logout event with navigation to MainActivity, or a login redirect. Branches that touch the UI
 * switch to the main dispatcher with withContext, so run must be called from a coroutine. The
 * nested helper classes hold those side effects, and most of them only call CommonUtils.logDebug.
 */
package fragment

import android.content.Context
import android.content.Intent
import activity.MainActivity
import app.UserCache
import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

internal class QuoteFetchTask(
    private val context: Context,
    private val fragment: StockQuoteFragment,
    private val params: JSONObject
) {
    suspend fun run(): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
        // Any Throwable other than cancellation from the request becomes an HttpResult via HttpException.build, so
        // failures reach the code switch below instead of propagating.
        var result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiByIndex(
                fragment.getMContext(),
                0
            ).getSecurityQuoteList(params)
        } catch (t: CancellationException) {
            // Cancellation is rethrown so the coroutine can stop, because the Throwable branch
            // below would otherwise turn it into an ordinary result.
            throw t
        } catch (t: Throwable) {
            val httpResult = HttpException.build(context, t)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${t.message}")
            httpResult
        }
        return when (result.code) {
            1 -> {
                return result
            }
            6 -> {
                LogUtils.warn("---->数据拉取失败")
                result
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    ServerErrorToast().run()
                }
                result
            }
            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                result
            }
            1100201 -> {
                withContext(Dispatchers.Main) {
                    LogoutRedirect(result, context).run()
                }
                result
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorToast().run()
                }
                result
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    loginRedirectAction(context, result)
                }
                result
            }
            402 -> {
                withContext(Dispatchers.Main) {
                    CounterLogoutRedirectAction(context)
                }
                result
            }
            4000 -> {
                // Reads a networkStatus flag persisted with Hawk, which defaults to 1 when absent;
                // the message is logged only while the flag equals 1.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ResultMessageToast(result).run()
                    }
                }
                result
            }
            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                result
            }
            4002 -> {
                LogUtils.warn("IO异常")
                result
            }
            else -> {
                // These codes are returned without showing their message
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    // For any other code, for example 999 with msg "x", the msg is passed to
                    // MessageToast on the main thread, while a null msg triggers nothing.
                    val msg1 = result.msg
                    if (msg1 != null) {
                        withContext(Dispatchers.Main) {
                            MessageToast(msg1).run()
                        }
                    }
                }
                result
            }
        }
    }



    /**
     * Used for code 500; it only passes a fixed text to CommonUtils.logDebug.
     */
    internal class ServerErrorToast {
        fun run() {
            CommonUtils.logDebug("server error")
        }
    }

    /**
     * Same pattern as ServerErrorToast, used for code 400.
     */
    internal class ParamErrorToast {
        fun run() {
            CommonUtils.logDebug("param error")
        }
    }

    /**
     * Used for code 4000; it logs result.msg as is, even when that is null.
     */
    internal class ResultMessageToast(private val result: HttpResult<*>) {
        fun run() {
            CommonUtils.logDebug(result.msg)
        }
    }

    internal class MessageToast(private val message: String) {
        fun run() {
            CommonUtils.logDebug(message)
        }
    }

    /**
     * Handles code 1100201: it logs the server message if present and posts a
     * TrsCounterLogoutEvent carrying the cached trade id. It then starts MainActivity with type 3
     * and isSkip set to true.
     */
    internal class LogoutRedirect(private val result: HttpResult<*>, private val context: Context) {
        suspend fun run() {
            val msg = result.msg
            if (msg != null) {
                withContext(Dispatchers.Main) {
                    MessageToast(msg).run()
                }
            }
            EventBus.getDefault()
                .post(
                    TrsCounterLogoutEvent(
                        UserCache.getTrsTradeId()
                    )
                )
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            context.startActivity(intent)
        }
    }
}
