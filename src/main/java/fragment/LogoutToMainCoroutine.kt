/*
 * Posts a CounterLogoutEvent, then, when a context is present, starts MainActivity with extras
 * type 3 and isSkip true.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

class LogoutToMainCoroutine(private val context: Context?) {
    suspend operator fun invoke() {
        EventBus.getDefault().post(CounterLogoutEvent())
        // A null context still posts the event but opens no screen.
        if (context != null) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            context.startActivity(intent)
        }
    }
}
