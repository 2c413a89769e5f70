/*
 * Posts a CounterLogoutEvent, then opens MainActivity with type 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

fun LogoutRedirectAction(context: Context?) {
    val LogoutEvent = CounterLogoutEvent()
    EventBus.getDefault().post(LogoutEvent)
    // Without a context, only the event is posted.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
