/*
 * Sends the delete-warning request, then branches on the result code. Codes 1 and 6 return at
 * once. Some codes only log, and several switch to the main dispatcher to show a message or
 * redirect. 1100201 posts a logout event and opens MainActivity, 401 delegates to LoginRedirect
 * and 402 to CounterLogoutRedirect.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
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
 * Deletes a warning and maps the result code to side effects. Exceptions other than cancellation never escape; they become
 * an error result, which is always returned.
 */
suspend fun WarnFragment.ApiCall(context: Context?, params: JSONObject): HttpResult<Any>{
    var b: HttpResult<Any>? = null
    try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        // The client is built from the fragment's own context via requireContext, not from the
        // context parameter. If the fragment is detached, that throw is caught below and becomes
        // an error result.
        val apiClient = ApiClientFactory.getApi(this.requireContext())
        b = apiClient.deleteWarn(params)
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working; the Throwable branch would otherwise
        // swallow it as an error result.
        throw e
    } catch (e: Throwable) {
        // a failed call is turned into an error result and handled like any other code
        b = HttpException.build(context, e)
        LogUtils.error("ApiCaller"," ExceptionHttpResult.build=${e.message}")
    }
    // Every branch except 1 and 6 falls through to the final return after its side effects.
    when(b!!.code) {
        1 -> {
            return b
        }
        6->{
            LogUtils.warn("---->数据拉取失败")
            return b
        }
        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }
        1100201->{
            withContext(Dispatchers.Main) {
                val text = b!!.msg
                if(text!=null){
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(text)

                    }
                }
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                // With a null context the elvis leaves the withContext block, so the logout event
                // is still posted but no activity starts.
                var intent = Intent(context ?: return@withContext, MainActivity::class.java)
                // These are the same extras CounterLogoutRedirect puts on its intent.
                intent.putExtra("type", 3)
                intent.putExtra("isSkip",true)
                context?.startActivity(intent)
            }
        }
        500 -> {
            val text = "server error"
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(text)
            }
        }
        400 -> {
            val text = "param error"
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(text)
            }
        }
        401 -> {
            withContext(Dispatchers.Main) {
                LoginRedirect(context,b)
            }
        }
        402 -> {
            withContext(Dispatchers.Main) {
                CounterLogoutRedirect(context)
            }
        }
        4000 -> {
            // Hawk defaults to 1 when nothing is stored, so the message is shown unless another
            // status was saved.
            val networkStatus: Int? = Hawk.get("networkStatus",1)
            if(networkStatus==1){
                val text = b!!.msg
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(text)
                }
            }
        }
        4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.warn("IO异常")
        }
        1010110,
        1010109,
        1010602-> {
            // no message is shown for these codes
        }
        else -> {
            // Codes not listed above show the server's message only when it is non-null.
            val text = b!!.msg
            if(text!=null){
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(text)
                }
            }

        }
    }
    return b
}
