/*
 * Fetches today's trade records for a PortfolioFragment with the given params, then reacts to each
 * non-success result code before returning the result. A cancellation is rethrown. Any other
 * failure of the call becomes an HttpResult through HttpException.build, so execute returns a
 * result instead of throwing in those cases. Code 1 comes back untouched. Other codes log, show a
 * message, redirect, or post a logout event, with UI work switched to the main dispatcher. Every
 * path that does not throw returns the same result object.
 */
package fragment

import android.content.Context
import android.content.Intent
import activity.MainActivity
import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.UserCache
import utils.CommonUtils
import utils.LogUtils

/**
 * 请求成功或失败后的处理逻辑
 */
internal class TradeRecordRequest(
    private val context: Context,
    private val portfolio: PortfolioFragment,
    private val params: JSONObject
) {

    suspend fun execute(): HttpResult<PageListBean<TradeRecordBean>> {
        val httpResult: HttpResult<PageListBean<TradeRecordBean>> =
            try {
                LogUtils.debug("TradeFragment,43 apiCall call()===============")
                // Any Throwable other than cancellation from the call is turned into a result by
                // ExceptionHttpResult.build, so call failures come back as an error code and are
                // not thrown.
                ApiClientFactory
                    .getApi(portfolio.getMContext())
                    .getTodayTradeRecords(params)

            } catch (throwable: CancellationException) {
                // Rethrown so the coroutine's cancellation still propagates; the Throwable branch
                // below would otherwise catch it and turn it into an error result.
                throw throwable
            } catch (throwable: Throwable) {
                HttpException.build(context, throwable).also {
                    LogUtils.log("ApiCaller", " ExceptionHttpResult.build=${throwable.message}")
                }

            }
        // Code 1 counts as success and skips all the error handling below.
        if (httpResult.code == 1) {
            return httpResult
        }
        when (httpResult.code) {
            6 -> LogUtils.error("---->数据拉取失败")
            500 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
            }
            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }
            1100201 -> {
                // The trading counter session ended: show the message, announce the logout and go back to the main screen
                withContext(Dispatchers.Main) {
                    val msg = httpResult.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(msg)
                        }
                    }
                    // The logout event carries the trading id read from UserCache at the moment
                    // the code is handled.
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirect(context, httpResult)
                }
            }
            402 -> {
                withContext(Dispatchers.Main) {
                    MainRedirect(context)
                }

            }
            4000 -> {
                // Hawk gives 1 when nothing is stored, so the message is shown unless a different
                // networkStatus was saved.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(httpResult.msg)
                }
            }
            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.error("IO异常")
            }
            // Listing these codes keeps them out of the else branch, so they produce no log or
            // message.
            1010110,
            1010109,
            1010602 -> {
            }
            else -> {
                // With no message there is nothing to show, so the result is returned without
                // switching to the main thread.
                val msg = httpResult.msg ?: return httpResult
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(msg)
                }
            }
        }
        return httpResult
    }
}
