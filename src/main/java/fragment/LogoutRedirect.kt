/*
 * Ends a counter session and returns the user to MainActivity, through several overloads that
 * differ in which event they post and how they surface the server message. Variants taking an
 * HttpResult post TrsCounterLogoutEvent, carrying the cached TRS trade id, and first handle
 * result.msg on the main thread. Variants taking only a context post CounterLogoutEvent instead.
 * Every variant posts its event before the null-context check, so subscribers hear about the
 * logout even when no navigation happens. Navigation always opens MainActivity with extras type=3
 * and isSkip=true.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import app.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import event.CounterLogoutEvent

/**
 * apiCall calls this on Main for code 1100201, so the withContext switch below does not change
 * threads there.
 */
suspend fun logoutRedirect(result: HttpResult<*>, context: Context?) {
    // A null msg skips the toast, but the event and the navigation still run.
    result.msg?.let { msg -> withContext(Dispatchers.Main) { CommonUtils.showToast(msg) } }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (null != context) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context.startActivity(intent)
    }
}

fun LogoutRedirect(context: Context?) {
    EventBus.getDefault()
        .post(CounterLogoutEvent())
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}

suspend fun LogoutRedirect(result: HttpResult<*>,context: Context?){
    // Unlike logoutRedirect above, this overload only logs the message and shows no toast.
    result.msg?.let { withContext(Dispatchers.Main) { CommonUtils.logDebug(it) } }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (context == null) return
    val intent = Intent(context,
        MainActivity::class.java)
    intent.putExtra("type",3)
    intent.putExtra("isSkip",true)
    context?.startActivity(intent)
}

/**
 * Behaves the same as LogoutRedirect(context), but is visible only inside the module.
 */
internal fun logoutRedirect(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}

suspend fun TradeTRSAccountFragment.LogoutRedirect(result: HttpResult<*>, context: Context?) {
    result.msg?.let { message ->
        withContext(Dispatchers.Main) {
            // ShowToastCoroutine is built with the message and invoked immediately, while running
            // on Main.
            ShowToastCoroutine(message)()
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
