/*
 * Runs the order check request and turns its status code into side effects, then returns the
 * result unchanged. Any thrown error except cancellation becomes a result, so the code dispatch
 * always sees a value. Code 1 does nothing, some codes only log, and the rest switch to the main
 * dispatcher to show a message or navigate. UI work stays inside withContext(Dispatchers.Main), so
 * callers may run this off the main thread.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.FareBean
import bean.HttpResult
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
 * Calls the order check API and handles the result's error codes,
 * showing messages and navigating on the main thread.
 */
internal suspend fun FetchFareCoroutine(context: Context, activity: TrsFirmBargainActivity, params: JSONObject): HttpResult<FareBean> {
    var result: HttpResult<FareBean>
    try {
        LogUtils.log("TradeFragment,43 apiCall call()===============")
        result = ApiClientFactory.getApi(activity).checkOrder(params)
    } catch (t: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of becoming an error result.
        throw t
    } catch (t: Throwable) {
        // The failure is converted into an HttpResult whose code then picks a branch below.
        result = HttpException.build(context, t)
        LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=" + t.message)
    }
        // Code 1 is treated as success and produces no side effects.
        if (result.getCode() == 1) {
    } else when (result.getCode()) {
        401 -> {
            withContext(Dispatchers.Main) {
                NavigateToLoginAction(context, result)()
            }
        }
        4001 -> {
            LogUtils.log("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.logError("IO异常")
        }
        4000 -> {
            // With no stored value the default 1 applies, so the message shows unless another
            // status was saved.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == null || networkStatus != 1) {
            } else {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(result.getMsg())
                }
            }
        }
        504 -> {
            LogUtils.log("TradeFragment,断网中，没有网络缓存")
        }
        1100201 -> {
            withContext(Dispatchers.Main) {
                val msg = result.getMsg()
                if (msg == null) {
                } else {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(msg)
                    }
                }
                // Posts the logout event with the current trade id, then opens MainActivity with
                // type 3 and isSkip set.
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
        }
        402 -> {
            withContext(Dispatchers.Main) {
                LogoutNavigateAction(context)()
            }
        }
        400 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("param error")
            }
        }
        500 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
        }
        6 -> {
            LogUtils.logError("---->数据拉取失败")
        }
            // These three codes pass through with no message or logging.
            1010602, 1010110, 1010109 -> {
        }
        else -> {
            // Unlisted codes show the server message only when it is non-null.
            val msg2 = result.getMsg()
            if (msg2 == null) {
            } else {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(msg2)
                }
            }
        }
    }
    // Returned for every code, so callers must check getCode() themselves.
    return result
}
