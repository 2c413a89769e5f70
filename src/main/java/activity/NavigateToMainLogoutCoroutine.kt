/*
 * Posts a CounterLogoutEvent on the default EventBus, then starts MainActivity with type 3 and
 * isSkip set. The event is always posted before the activity starts.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

class NavigateToMainLogoutCoroutine(private val context: Context) {
    operator fun invoke() {
        EventBus.getDefault().post(CounterLogoutEvent())
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
        }
        context.startActivity(intent)
    }
}
