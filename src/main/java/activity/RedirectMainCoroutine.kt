/*
 * Always posts CounterLogoutEvent on the default EventBus; only with a non-null context does it
 * then start MainActivity with extras type 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

class RedirectMainCoroutine(private val context: Context?) {
    suspend operator fun invoke() {
        EventBus.getDefault().post(CounterLogoutEvent())
        val intent = Intent(context ?: return, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
