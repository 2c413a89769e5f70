/*
 * Posts a logout event on the default EventBus, then opens MainActivity with type 3 and isSkip
 * set. The event is posted even when context is null; only the navigation is skipped.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun LogoutToMain(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    if (context != null) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context.startActivity(intent)
    }
}
