/*
 * Posts a CounterLogoutEvent on the default EventBus, then, only when a context is present, starts
 * MainActivity with extras type 3 and isSkip true.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

class MainLogoutRedirectCoroutine(private val context: Context?) {
    fun run() {
        EventBus.getDefault().post(CounterLogoutEvent())
        context?.let {
            val intent = Intent(it, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            it.startActivity(intent)
        }
    }
}
