/*
 * Requests the screen ads through the API client built for the given SplashActivity and turns
 * every outcome into an HttpResult. The result's code then picks a side effect: a log line, a
 * toast, a redirect, or a TrsCounterLogoutEvent plus a MainActivity launch. UI work runs on the
 * main dispatcher. Whatever the code, the same result is returned, so callers must still check its
 * code themselves.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.AdListBean
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.AppLog
import utils.CommonUtils

suspend fun apiCall(
    mContext: Context?,
    activity: SplashActivity
): HttpResult<AdListBean> {
    var result: HttpResult<AdListBean>
    try {
        AppLog.info("TradeFragment,43 apiCall call()===============")
        var apiRequest = ApiClientFactory.getApi(activity)
        result = apiRequest.getScreenAds()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops as cancelled instead of being turned
        // into a failed HttpResult.
        throw e
    } catch (e: Throwable) {
        // Any Throwable other than cancellation from the request becomes an HttpResult, so the code checks below handle
        // request failures too.
        result = HttpException.build(mContext, e).apply {
            AppLog.debug("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        }
    }
    // Code 1 returns at once with no side effects; every other code runs through the chain below
    // and still returns the same result at the end.
    if (result.code === 1) {
        return result
    } else if (result.code === 6) {
        AppLog.error("---->数据拉取失败")
    } else if (result.code === 500) {
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug("server error")
        }
    } else if (result.code === 504) {
        AppLog.info("TradeFragment,断网中，没有网络缓存")
    } else if (result.code === 4001) {
        AppLog.info("TradeFragment,网络连接超时或者网络连接不可达")
    } else if (result.code === 4002) {
        AppLog.error("IO异常")
    } else if (result.code === 402) {
        withContext(Dispatchers.Main) {
            logoutRedirect(mContext)
        }
    } else if (result.code === 401) {
        withContext(Dispatchers.Main) {
            loginRedirect(mContext, result)
        }
    } else if (result.code === 1100201) {
        withContext(Dispatchers.Main) {
            result.msg?.let {
                withContext(Dispatchers.Main) {
                    CommonUtils.showToast(it)
                }
            }

            // The event carries the trade id currently held in UserCache; MainActivity is then
            // started with type 3 and isSkip true, but only when a non-null context was passed.
            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
            //启动活动页面
            if (mContext != null) {
                val intent = Intent(mContext, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                mContext.startActivity(intent)
            }
        }
    } else if (result.code === 400) {//参数错误
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug("param error")
        }
    } else if (result.code === 4000) {//网络错误
        // Hawk returns 1 when networkStatus was never stored, so the message is logged unless some
        // other value was saved.
        val netStatus = Hawk.get("networkStatus", 1)
        if (netStatus == 1) {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(result.msg)
            }
        }
    } else if (result.code === 1010110) {// these codes show no message
    } else if (result.code === 1010109) {
    } else if (result.code === 1010602) {
    } else if (result.msg != null) {
        // Any code not matched above logs its msg, and only when msg is non-null.
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(result.msg)
        }
    }
    return result
}
