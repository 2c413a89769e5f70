/*
 * Calls the checkAssetAccount API and turns any non-cancellation failure into an error HttpResult
 * through HttpException.build. A result with code 1 is returned as is. Any other code is first
 * passed to a branch that logs it, shows its message on the main thread, redirects to login, or
 * posts a logout event and opens MainActivity. The same result is then returned to the caller.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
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
 * handleError only affects codes 402 and 1100201; every other code is handled the same way
 * whatever its value.
 */
suspend fun ApiCallCoroutine(context: Context,handleError:Boolean,acitivity:TrsFirmBargainActivity): HttpResult<Any> {

    val httpResultB: HttpResult<Any> = try {
            LogUtils.debug("TradeFragment,63 apiCall call()==============")
            ApiClientFactory
                .getApi(acitivity.context).checkAssetAccount()

        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels, instead of the catch-all
            // below turning it into an error result.
            throw e
        } catch (e: Throwable) {
            // Turn the failure into an error result, then log it
            HttpException.build(context, e).also { LogUtils.error("ApiCaller", e.message) }
        }
    val httpResult = httpResultB
    // Code 1 skips all of the handling below.
    if (httpResult.code == 1) {
        return httpResult
    }

    // Handle common codes
    when (httpResult.code) {
        6 -> LogUtils.warn("---->数据拉取失败")
        // Calls that act on the UI switch to Dispatchers.Main, because the caller's dispatcher is
        // not known here.
        500 -> withContext(Dispatchers.Main){
            CommonUtils.logDebug("server error")
        }
        504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        400 -> withContext(Dispatchers.Main){
            CommonUtils.logDebug("param error")
        }
        401 -> withContext(Dispatchers.Main){
            LoginRedirect(context, httpResult)
        }
        // Posts a logout event and starts MainActivity with type 3 and isSkip true, but only when
        // handleError is set.
        402 -> {
            if(handleError) {
                withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(CounterLogoutEvent())
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context?.startActivity(intent)
                }
            }
        }
        1100201 -> {
            if(handleError) {
                withContext(Dispatchers.Main) {
                    val msg = httpResult.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(msg)
                        }
                    }
                    // The event carries the current trade id read from UserCache.
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context?.startActivity(intent)

                }
            }

        }
        4000 -> {
            // The message is shown only when the stored networkStatus is 1, which is also the
            // value used when none is stored.
            val status = Hawk.get("networkStatus", 1)
            if (status == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(httpResult.msg)
                }
            }
        }
        4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        4002 -> LogUtils.warn("IO异常")

        else -> {
            //普通异常
            if (httpResult.code != 1010110 && httpResult.code != 1010109 && httpResult.code != 1010602) {
                // Codes 1010110, 1010109 and 1010602 stay silent, as does any result with a null
                // msg.
                val msg = httpResult.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(msg)
                    }
                }
            }

        }
    }

    // Non-success results are returned after their side effects, so the caller must still check
    // the code.
    return httpResult

}
