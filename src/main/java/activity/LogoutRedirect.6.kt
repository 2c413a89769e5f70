/*
 * Posts a CounterLogoutEvent to the default EventBus, then opens MainActivity with type 3 and
 * isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

internal class LogoutRedirect(
    private val context: Context?,
) {
    fun invoke() {
        // The event is posted even when the context is null and no activity starts.
        EventBus.getDefault().post(CounterLogoutEvent())
        context?.let { ctx ->
            val intent = Intent(ctx, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            ctx.startActivity(intent)
        }
    }
}
