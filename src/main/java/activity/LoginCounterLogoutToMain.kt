/*
 * Posts a CounterLogoutEvent, then, given a context, starts MainActivity with extras type 3 and
 * isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts the logout event and returns to the main screen.
 */
internal class LoginCounterLogoutToMain(
    private val context: Context?,
) {
    suspend fun execute() {
        EventBus.getDefault().post(CounterLogoutEvent())
        // A null context skips navigation; the event is still posted first.
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
