/*
 * Posts a CounterLogoutEvent on the default EventBus even when context is null, then, only if a
 * context exists, starts MainActivity with extras type 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

class LogoutNavigateAction(private val context: Context?) {
    suspend operator fun invoke() {
        EventBus.getDefault().post(CounterLogoutEvent())
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
