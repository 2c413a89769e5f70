/*
 * Posts a CounterLogoutEvent on the default EventBus, then, if a context is given, opens
 * MainActivity with "type" set to 3 and "isSkip" set to true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

internal suspend fun logoutAndOpenMainAction(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    // The event has already been posted at this point, so a null context skips only the
    // navigation.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
