/*
 * Posts a counter logout event, then reopens MainActivity with type 3 and isSkip set.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

fun Context?.logoutRedirect() {
    EventBus.getDefault().post(CounterLogoutEvent())

    // The event has already been posted, so a null receiver still sends it.
    if (this == null) return
    val intent = Intent(this, MainActivity::class.java)
    intent.run {
        putExtra("type", 3)
        putExtra("isSkip", true)
        this@logoutRedirect?.startActivity(this)
    }
}
