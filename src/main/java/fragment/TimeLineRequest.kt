/*
 * Fetches the timeline through the first API client and maps the result's status code to logging,
 * logout events or navigation, then returns that same result. Any thrown error except cancellation
 * becomes an error result from HttpException.build, so the caller always gets an HttpResult unless
 * the coroutine is cancelled. Session-ending codes post a logout event on Dispatchers.Main and
 * open MainActivity when a context is given. Most other failure codes only log.
 */
package fragment

import android.content.Context
import android.content.Intent
import activity.MainActivity
import bean.HttpResult
import bean.TimeLineListBean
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
import app.UserCache
import utils.CommonUtils
import utils.LogUtils

internal suspend fun TradeTRSAccountFragment.timeLineRequest(
    apiContext: Context,
    context: Context?,
    params: JSONObject
): HttpResult<TimeLineListBean> {
    val timeLineRe = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiByIndex(apiContext, 0).getTimeLine(params)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the catch-all below does not turn a cancelled coroutine into
        // an error result.
        throw e
    } catch (e: Throwable) {
        HttpException.build(context, e).apply {
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        }
    }
    timeLineRe.apply {
        when (code) {
            // Code 1 is success and returns at once, with no logging.
            1 -> return timeLineRe
            6 -> {//数据拉取失败
                LogUtils.error("---->数据拉取失败")
            }
            500 -> {
                //服务器内部错误
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
            }
            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }
            // This code logs msg, posts TrsCounterLogoutEvent with the cached TRS trade id, then
            // opens MainActivity with type 3 and isSkip true. The inner withContext runs while
            // already on Main.
            1100201 -> {
                withContext(Dispatchers.Main) {
                    msg?.apply {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(msg ?: "")
                        }
                    }
                    //坐席登出
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    // With a null context the logout event is still posted, but no activity is
                    // started.
                    if (context != null) {
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context.startActivity(intent)
                    }
                }
                return timeLineRe
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
            }
            // 401 and 402 post the general CounterLogoutEvent rather than the TRS one, then do the
            // same navigation.
            401, 402 -> {
                withContext(Dispatchers.Main) {
                    EventBus.getDefault()
                        .post(CounterLogoutEvent())
                    if (context != null) {
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context.startActivity(intent)
                    }
                }
                return timeLineRe
            }
            4000 -> {
                val networkStatus: Int? =
                    Hawk.get("networkStatus", 1)
                networkStatus?.apply {
                    when (this) {
                        1 -> {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(msg)
                            }
                        }
                    }
                }

            }
            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.error("IO异常")
            }
            else -> {
                when (code) {
                    // These three codes are silenced. Any other unlisted code logs its msg when
                    // msg is not null.
                    1010110,
                    1010109,
                    1010602,
                    -> {
                        // these codes show no message
                    }
                    else -> {
                        msg?.apply {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(msg)
                            }
                        }

                    }
                }

            }
        }
    }
    // Failure branches that did not return fall through to here, so callers must check code
    // themselves.
    return timeLineRe
}
