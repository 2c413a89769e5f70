/*
 * Fetches the counter list through the API client and turns any failure other than cancellation
 * into an error result via HttpException.build, so both outcomes pass through one dispatch on the
 * result code. Code 1 returns at once. Other codes lead to logging, a message through
 * CommonUtils.logDebug, or navigation. Work that touches UI or starts activities is switched to
 * Dispatchers.Main. The same result object is returned in every case that does not throw.
 */
package base

import activity.MainActivity
import android.content.Context
import android.content.Intent

import app.UserCache

import bean.CounterBean
import bean.HttpResult
import bean.PageListBean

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

suspend fun counterListApiCall(
    context: Context,
    activity: BaseActivity<*>
): HttpResult<PageListBean<CounterBean>> {
    var result: HttpResult<PageListBean<CounterBean>>
    try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        result = ApiClientFactory.getApi(activity).getCounterList()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so coroutine cancellation still propagates; without this the
        // Throwable branch below would catch it and turn it into an error result.
        throw e
    } catch (e: Throwable) {
        // The built error result goes through the same code handling below
        result = HttpException.build(context, e)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
    }
    if (result.code == 1) return result
    when (result.code) {
        4000 -> {
            // The message is shown only when the stored networkStatus is 1, and a missing value
            // also counts as 1.
            if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(result.msg)
                }
            }
        }

        4001 -> {
            /* 连接超时 */
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }

        4002 -> LogUtils.warn("IO异常")
        6 -> LogUtils.warn("---->数据拉取失败")
        400 -> {
            /* 参数错误 */
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("param error")
            }
        }

        401 -> {
            withContext(Dispatchers.Main) {
                redirectToLogin(context, result)
            }
        }

        402 -> {
            withContext(Dispatchers.Main) {
                redirectAfterLogout(context)
            }
        }

        500 -> {
            /* 异常 */
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
        }

        504 -> {/* 无网路 */
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }

        // A logout event carrying the trade id from UserCache is posted before MainActivity is
        // started with type 3 and isSkip true.
        1100201 -> {
            withContext(Dispatchers.Main) {
                result.msg?.let { msg ->
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(msg)
                    }
                }
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("type",3)
                intent.putExtra("isSkip", true)
                context?.startActivity(intent)
            }
        }

        else -> {
            /* 其他全部提示 */
            if (result.code != 1010110 &&
                result.code != 1010109 &&
                result.code != 1010602
            ) {
                // Codes 1010110, 1010109 and 1010602 pass silently; any other unmatched code with
                // a non-null msg has that msg passed to logDebug on the main thread.
                result.msg?.let { msg ->
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(msg)
                    }
                }
            }
        }
    }
    return result
}
