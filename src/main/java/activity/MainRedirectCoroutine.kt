/*
 * Posts a CounterLogoutEvent on the default EventBus, then starts MainActivity with the extras
 * type 3 and isSkip true. The event is posted even when the context is null; only the launch is
 * skipped.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

class MainRedirectCoroutine(
    private val context: Context?
) {
    suspend operator fun invoke() {
        EventBus.getDefault().post(CounterLogoutEvent())
        context?.let {
            val intent = Intent(it, MainActivity::class.java).apply {
                putExtra("type", 3)
                putExtra("isSkip", true)
            }
            it.startActivity(intent)
        }
    }
}
