/*
 * Performs the mobile login request as a suspend function and reacts to the returned HttpResult
 * code before handing the result back. The request goes through ApiClientFactory, and any
 * non-cancellation Throwable is converted by HttpException.build, so every outcome reaches the
 * same code dispatch. Some codes return at once, while others switch to the main thread to show a
 * message, post a logout event and open MainActivity, or run RestartLoginAction or LogoutAction.
 * The same result object is returned on every path.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import bean.LoginBean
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

suspend fun  LoginApiCall(context: Context?, activity: LoginActivity, params: JSONObject): HttpResult<LoginBean?> {
    var result: HttpResult<LoginBean?>
    try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        result =
            ApiClientFactory.getApiOrEncrypted(activity,true).mobileLogin(params)

    } catch (e: CancellationException) {
        // Cancellation is rethrown before the generic catch so that coroutine cancellation is not
        // turned into an error result.
        throw e
    } catch (e: Throwable) {
        // Any Throwable other than cancellation from the request becomes an HttpResult here, so failures go through the
        // same code checks below instead of propagating.
        result = HttpException.build(context, e)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message);
    }

    // Codes 1, 6, 504, 1010110, 1010109 and 1010602 return without UI work, and every other code
    // runs its side effect and then reaches the final return.
    if (result.code == 1) {
        return result
    } else if (result.code == 6) {
        LogUtils.warn("---->数据拉取失败")
        return result
    } else if (result.code == 504) {
        LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        return result
    } else if (result.code == 1100201) {
        //提示消息后登出交易柜台并跳转主页
        withContext(Dispatchers.Main) {
            val msg = result.msg
            if (msg != null) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(msg)
                }
            }
            // The event carries the trade id read from UserCache at this moment, and it is posted
            // before MainActivity is started.
            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
            // When context is null, navigation is skipped but the logout event has still been
            // posted.
            if (context != null) {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                context.startActivity(intent)
            }
        }
    } else if (result.code == 401) {
        withContext(Dispatchers.Main) {
            // The first call builds the action from context and result, and the trailing ()
            // invokes it on the main thread.
            RestartLoginAction(context, result)()
        }
    } else if (result.code == 402) {
        withContext(Dispatchers.Main) {
            LogoutAction(context)()
        }
    } else if (result.code == 400) {
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug("param error")
        }
    } else if (result.code == 500) {
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug("server error")
        }

    } else if (result.code == 4000) {
        // A missing "networkStatus" key defaults to 1, so the 4000 message is shown unless some
        // other value was stored.
        val networkStatus = Hawk.get("networkStatus", 1)
        if (networkStatus == 1) {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(result.msg)
            }
        }
    } else if (result.code == 4001) {
        LogUtils.debug("TradeFragment," + "网络连接超时或者网络连接不可达")
    } else if (result.code == 4002) {
        LogUtils.warn("IO异常")
    } else if (result.code == 1010110) {
        return result
    } else if (result.code == 1010109) {
        return result
    } else if (result.code == 1010602) {
        return result
    } else {
        // Codes not listed above show result.msg on the main thread only when it is non-null.
        val msg = result.msg
        if (msg != null) {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(msg)
            }
        }

    }
    return  result
}
