/*
 * Fetches the order fare from the API and reacts to any result code other than 1. Code 1 is
 * returned at once. Other codes are logged, shown as a debug message, or send the user to login or
 * the main activity on the main thread. The HttpResult is returned in every case, so callers check
 * its code themselves.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import bean.TrsFareBean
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
 * Never throws: any Throwable other than cancellation from the call is turned into an HttpResult by HttpException.build,
 * so callers always get a result and must check its code.
 */
suspend fun FetchFareCallSuspend(context: Context?, params: JSONObject): HttpResult<TrsFareBean> {
    val result = try {
        LogUtils.d("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getDefaultApiNoContext().getTrsOrderFare(params)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Any other failure is turned into an HttpResult, whose code then selects a branch below.
        HttpException.build(context, e).let {
            LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            it
        }
    }
    if (result.code == 1) { //服务端返回正常状态码
        return result
    }

    when (result.code) {
        6 -> {
            LogUtils.e("---->数据拉取失败")
        }
        4001 -> {
            LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.e("IO异常")
        }
        504 -> {
            LogUtils.d("TradeFragment,断网中，没有网络缓存")
        }
        500 -> {
            // UI-facing calls are switched to the main dispatcher because this function may be
            // running on a background dispatcher.
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
        }
        400 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("param error")
            }
        }
        401 -> {
            withContext(Dispatchers.Main) {
                StartLoginActivity(context, result)
            }
        }
        402 -> {
            withContext(Dispatchers.Main) {
                logoutToMainActivity(context)
            }
        }
        4000 -> {
            // The message is shown only when the stored networkStatus is 1; a missing key defaults
            // to 1.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(result.msg)
                }
            }
        }
        1100201 -> {
            withContext(Dispatchers.Main) {
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(msg)
                    }
                }

                //退出登录
                val trsTradeToken = UserCache.getTrsTradeId()
                EventBus.getDefault().post(TrsCounterLogoutEvent(trsTradeToken))
                // A null context skips only the navigation; the logout event is still posted.
                if (context != null) {
                    var intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }

        }
        else -> {
            // these codes are not shown to the user
            if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                // For every other unlisted code, the server message is shown only if it is
                // non-null.
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(msg)
                    }
                }
            }
        }
    }
    return result
}
