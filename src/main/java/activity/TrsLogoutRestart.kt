/*
 * Runs ShowMessage with the result's message on the main dispatcher, posts a TrsCounterLogoutEvent
 * carrying UserCache.getTrsTradeId(), then restarts MainActivity with extras type 3 and isSkip
 * true.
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

suspend fun MainActivity.TrsLogoutRestart(result: HttpResult<*>, context: Context?) {
    val msg = result.msg
    if (msg != null) {
        withContext(Dispatchers.Main) {
            ShowMessage(msg)
        }
    }
    // The event is posted whether or not msg was null, and before the context check.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // A null context stops here, so no restart happens, but the event has already gone out.
    if (context == null) return
    val mainIntent = Intent(context, MainActivity::class.java)
    mainIntent.putExtra(
        "type",
        3
    )
    mainIntent.putExtra(
        "isSkip",
        true
    )
    val ctx = context ?: return
    ctx.startActivity(mainIntent)
}
