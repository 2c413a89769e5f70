/*
 * Posts a CounterLogoutEvent, then, if a context is given, restarts MainActivity with extras type
 * 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun MainActivity.LogoutRestart(context: Context?) {
    // The event is posted before the null check, so subscribers hear it even without a context.
    EventBus.getDefault().post(CounterLogoutEvent())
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
