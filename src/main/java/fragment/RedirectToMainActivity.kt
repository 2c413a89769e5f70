/*
 * Posts a CounterLogoutEvent on the default EventBus, then starts MainActivity with the extras
 * type=3 and isSkip=true. The event is posted even when the context is null; only the navigation
 * is skipped.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

class RedirectToMainActivity(private val context:Context?) {

    operator suspend fun invoke() {
        EventBus.getDefault()
            .post(CounterLogoutEvent())
        if (context == null) return
        val intent: Intent = Intent(
            context,
            MainActivity::class.java
        )
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
