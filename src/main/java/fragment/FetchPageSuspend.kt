/*
 * Fetches one page of simulated-asset records through the API client with the given JSON
 * parameters and turns any failure other than cancellation into an HttpResult, so callers get a
 * result object instead of an exception. It then branches on result.code: some codes only log,
 * some show a debug message on the main thread, and 401, 402 and 1100201 start LoginActivity or
 * MainActivity when a context is present. The 402 and 1100201 branches post a logout event on
 * EventBus before starting the activity.
 */
package fragment

import activity.LoginActivity
import activity.MainActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.UserCache
import bean.HttpResult
import bean.PageListBean
import bean.SimulateAssetBean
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

suspend fun SimulateAssetFragment.fetchPage(
    context: Context?,
    params: JSONObject
): HttpResult<PageListBean<SimulateAssetBean?>?> {

    val mContext: Context? = context

    val result: HttpResult<PageListBean<SimulateAssetBean?>?>  =
        try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(getMContext()).getSimulateAssetList( params)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            // Any other failure is converted into an HttpResult, and its code drives the branches
            // below.
            val result = HttpException.build(context, t)
            LogUtils.warn("ApiCaller", " ExceptionHttpResult.build=${t.message}")
            result
        }

        // Exactly one branch runs for each code, and the final else handles every code that is not
        // listed.
        if (result.code == 1) {
            // success: nothing to handle

        } else if (result.code == 6) {
            LogUtils.error("---->数据拉取失败")

        } else if (result.code == 500) {
            withContext(Dispatchers.Main) { CommonUtils.logDebug("server error") }
        } else if (result.code == 504) {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        } else if (result.code == 400) {
            withContext(Dispatchers.Main) { CommonUtils.logDebug("param error") }
        } else if (result.code == 401) {
            // Activity starts and messages are switched to Dispatchers.Main because this suspend
            // function may run on another dispatcher; nothing is started when mContext is null.
            withContext(Dispatchers.Main) {
                mContext?.let{
                    val intent = Intent(mContext, LoginActivity::class.java)
                    val bundle = Bundle()
                    // LoginActivity receives 401 under the key "code".
                    bundle.putInt("code", result.code)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }

            }
        } else if (result.code == 402) {
            withContext(Dispatchers.Main) {
                // The event is posted before MainActivity is started with type 3 and isSkip true.
                EventBus.getDefault().post(CounterLogoutEvent())
                mContext?.let {
                    val intent = Intent(it, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    mContext.startActivity(intent)
                }
            }
        } else if (result.code == 1100201) {
            withContext(Dispatchers.Main) {
                result.msg?.let {
                    withContext(Dispatchers.Main) { CommonUtils.logDebug(result.msg) }
                }
                // The logout event carries UserCache.getTrsTradeId() as it is at the moment this code
                // arrives.
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                // This branch checks the context parameter rather than mContext, but both hold the
                // same value.
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
        } else if (result.code == 4001) {
            //网络连接超时或者网络连接不可达
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        } else if (result.code == 4002) {
            //IO异常
            LogUtils.error("IO异常")
        } else if (result.code == 4000) {
            // For 4000, the message is shown only when the stored "networkStatus" is 1; if nothing
            // is stored, Hawk returns the default of 1, so the message is shown.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(result.msg)
                }
            }
        } else if (result.code == 1010110) {
            // no message shown for this code
        } else if (result.code == 1010109) {
            // no message shown for this code
        } else if (result.code == 1010602) {
            // no message shown for this code
        } else {
            // An unlisted code shows result.msg only when it is non-null.
            result.msg?.let {
                withContext(Dispatchers.Main) { CommonUtils.logDebug(result.msg) }
            }
        }
    // The result is returned unchanged from every branch, so the handling above consists only of
    // side effects.
    return result

}
