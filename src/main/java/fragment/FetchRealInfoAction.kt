/*
 * Fetches the real-info requirement through the API client obtained from the fragment's context,
 * then reacts to any code other than 1 before handing the result back. Exceptions other than
 * cancellation become an error HttpResult, so every path reaches the same code dispatch. Depending
 * on the code, the result is logged, its message is shown, or a login or counter redirect is
 * triggered, with these calls switched to the main dispatcher.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import bean.RealInfoBean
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
 * Calls the real-info network request and handles shared API response side effects.
 */
internal class FetchRealInfoAction(
    private val context: Context?,
    private val tradeFragment: TradeFragment2
) {
    suspend fun fetch(): HttpResult<RealInfoBean> {
        // Any failure of the request is turned into an error result instead of being thrown
        val result: HttpResult<RealInfoBean> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(tradeFragment.getMContext()).getRealInfoRequirement()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; otherwise the Throwable catch
            // below would turn it into an error result.
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e).also {
                LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            }
        }

        if (result.code != 1) {
            when (result.code) {
                6 -> {
                    LogUtils.error("---->数据拉取失败")
                }
                // These branches run their calls on the main dispatcher, because fetch itself may
                // be called from a background dispatcher.
                500 -> withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
                400 -> withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
                401 -> withContext(Dispatchers.Main) {
                    LoginRedirect(context, result)
                }
                504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                1100201 -> withContext(Dispatchers.Main) {
                    result.msg?.let { CommonUtils.logDebug(it) }
                    // The logout event is posted even when context is null; in that case only the
                    // activity start is skipped.
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    context?.startActivity(Intent(context, MainActivity::class.java).apply {
                        putExtra("type", 3)
                        putExtra("isSkip", true)
                    })
                }
                402 -> withContext(Dispatchers.Main) {
                    CounterLogoutRedirectAction(context)
                }
                4000 -> {
                    // The message is shown only when Hawk.get("networkStatus", 1) returns 1.
                    if (Hawk.get("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) { CommonUtils.logDebug(result.msg) }
                    }
                }
                4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.error("IO异常")
                else -> {
                    // These three codes show no message; any other unlisted code shows its msg
                    // when it is non-null.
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
        }
        // The result is returned for every code, so callers must check the code themselves; a code
        // of 1 skips all of the handling above.
        return result
    }
}
