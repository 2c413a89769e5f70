/*
 * Shows the result's message, when present, through ToastMessageFunction on the main dispatcher.
 * It then posts TrsCounterLogoutEvent carrying UserCache.getTrsTradeId(). With a non-null context
 * it also starts MainActivity with the same extras LogoutEventFunction uses.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun LogoutMessageFunction(act: HttpResult<*>, context: Context?) {
    act.msg?.let { withContext(Dispatchers.Main) { ToastMessageFunction(it) } }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // A null context skips only navigation. The message and event have already gone out.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
