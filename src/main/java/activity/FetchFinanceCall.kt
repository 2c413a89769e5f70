/*
 * Requests the IPO finance list through the API client obtained from the activity, then handles
 * any response whose code is not 1. For each such code it logs, shows a debug message, posts a
 * logout event or opens MainActivity. Branches that call CommonUtils, post events or start
 * activities switch to the main dispatcher first. The response itself always comes back unchanged,
 * so this handling only adds side effects.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import bean.IPOGearListFinanceBean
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
 * The context may be null; it is passed to HttpException.build and loginRedirector and guards
 * activity launches, while the activity only supplies the API client.
 */
suspend fun fetchFinanceCall(
    context: Context? = null,
    activity: IPOSubscribeActivity,
    params: JSONObject,
) : HttpResult<IPOGearListFinanceBean?> {
    // A thrown error other than cancellation becomes an HttpResult through HttpException.build, so callers always get a
    // result back and must check its code.
    val response = try {
        LogUtils.d("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(activity).getIpoFinanceList(
            params
        )
    } catch (throwable: CancellationException) {
        // Rethrown before the generic catch so that cancelling the calling coroutine is not turned
        // into an error result.
        throw throwable
    } catch (throwable: Throwable) {
        val errorResult = HttpException.build(context, throwable)
        LogUtils.e("ApiCaller"," ExceptionHttpResult.build=${throwable.message}")
        errorResult
    }
    // Only code 1 skips this block; codes produced by HttpException.build for thrown errors go
    // through the same dispatch.
    if (response.code != 1) {
        when (response.code) {
            6 -> {
                LogUtils.w("---->数据拉取失败");
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
            }
            504 -> {
                LogUtils.d("TradeFragment,断网中，没有网络缓存")
            }
            4001 -> {
                LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.w("IO异常");
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
            }
            // these codes are ignored without any message
            1010110, 1010109, 1010602 -> {
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    // Hands the context and the whole response to loginRedirector.
                    loginRedirector(context, response)
                }
            }
            1100201 -> {
                withContext(Dispatchers.Main) {
                    response.msg?.let {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(it)
                        }
                    }
                    // The logout event carries the current trade id from UserCache and is posted
                    // even when the context is null and no activity is started.
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    if (context != null) {
                        val intent = Intent(context, MainActivity::class.java)
                        // The extras type 3 and isSkip true are the same ones sent for code 402.
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context.startActivity(intent)
                    }
                }
            }
            4000 -> {
                // The message is shown only when the stored networkStatus value is 1, and a
                // missing key defaults to 1.
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main){
                        CommonUtils.logDebug(response.msg)
                    }
                }
            }
            402 -> {
                withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(CounterLogoutEvent())
                    if (context != null) {
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context.startActivity(intent)
                    }
                }
            }
            else -> {
                // Codes not listed above show the server message, and a null message shows
                // nothing.
                response.msg?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(it)
                    }
                }
            }
        }
    }
    return response
}
