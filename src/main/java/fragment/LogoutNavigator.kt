/*
 * Posts a CounterLogoutEvent, then starts MainActivity with type 3 and isSkip true, but only if a
 * context is given. PlateListRequest uses it for code 402.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

fun LogoutNavigator(context: Context?) {
    EventBus.getDefault()
        .post(CounterLogoutEvent())
    if (context == null) return
    val i = Intent(context, MainActivity::class.java)
    i.putExtra("type", 3)
    i.putExtra("isSkip", true)
    context?.startActivity(i)
}
