/*
 * Posts a counter-logout event, then opens MainActivity with type 3 and isSkip true when a context
 * is given; the event is posted even without one.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun logoutRedirectCoroutine(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
    }
    context?.startActivity(intent)
}
