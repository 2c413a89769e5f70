/*
 * Broadcasts a counter logout event, then opens MainActivity with type 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

private fun Context?.LogoutAndOpenMain() {
    EventBus.getDefault().post(CounterLogoutEvent())
    // The event still goes out when the context is null.
    if (this == null) return
    Intent(this, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
    }.also { this?.startActivity(it) }
}
