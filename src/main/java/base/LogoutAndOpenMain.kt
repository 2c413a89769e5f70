/*
 * Posts a CounterLogoutEvent on the default EventBus, then, if a context is present, opens
 * MainActivity with extras type 3 and isSkip true.
 */
package base

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

fun Context?.logoutAndOpenMain() {
    EventBus.getDefault().post(
        CounterLogoutEvent()
    )

    if (this != null) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        startActivity(intent)
    }
}
