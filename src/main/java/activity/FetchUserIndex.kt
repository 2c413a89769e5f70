/*
 * Fetches the user index through the API client and reacts to any failure code before handing the
 * result back. Any throwable except coroutine cancellation is turned into an error result by
 * HttpException.build, so the code switch always sees a result. Code 1 returns at once with no
 * side effects. Codes 1100201 and 402 post a logout event and start MainActivity with type 3 and
 * isSkip, 401 opens LoginActivity, and the other codes either log or show a message on the main
 * thread. Every path returns the same result object unchanged.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.UserCache
import bean.HttpResult
import bean.UserBean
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

suspend fun fetchUserIndex(context: Context?, activity: PersonDataActivity): HttpResult<UserBean> {
    val result: HttpResult<UserBean> = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiOrEncrypted(activity, true).getUserIndex()

    } catch (e: CancellationException) {
        // Rethrown so that cancelling the caller's coroutine stops it instead of becoming an error
        // result.
        throw e
    } catch (e: Throwable) {
        // Other failures become a result, so callers get a code rather than an exception.
        HttpException.build(context, e).also {
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        }
    }

    if (result.code == 1) {
        return result
    }
    when (result.code) {
        1100201 -> withContext(Dispatchers.Main) {
            result.msg?.let { msg ->
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(msg)
                }
            }
            // The event carries the current trade id from UserCache, and it is posted even when
            // context is null.
            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
            // With no context, no navigation happens, but the event has already gone out.
            if (context != null) {
                val intent = Intent((context), MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                context.startActivity(intent)
            }
        }

        401 -> {
            withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(context, LoginActivity::class.java)
                    val bundle = Bundle()
                    // The login screen receives the code under the key "code", here always 401.
                    bundle.putInt("code", result.code)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
        }

        402 -> withContext(Dispatchers.Main) {
            EventBus.getDefault().post(CounterLogoutEvent())
            if (context != null) {
                val intent = Intent((context), MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                context.startActivity(intent)
            }
        }

        4000 -> {
            // Defaults to 1 when nothing is stored, so the message is shown unless another status
            // was saved.
            val net = Hawk.get("networkStatus", 1)
            if (net == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(result.msg)
                }
            }
        }

        4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }

        4002 -> {
            LogUtils.warning("IO异常")
        }

        6 -> {
            LogUtils.warning("---->数据拉取失败")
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

        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }

        else -> {
            // These three codes stay silent; any other unlisted code shows its msg if it is not
            // null.
            if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                result.msg
                    ?.let { msg ->
                        withContext(Dispatchers.Main) { CommonUtils.logDebug(msg) }
                    }
            }
        }
    }
    // Failure results are also returned, so callers must check the code themselves.
    return result
}
