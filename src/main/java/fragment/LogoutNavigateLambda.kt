/*
 * Posts a CounterLogoutEvent, then starts MainActivity with type 3 and isSkip true.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

internal suspend fun logoutNavigate(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    // The event is already posted, so a null context skips only the navigation.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
