/*
 * Posts a CounterLogoutEvent, then opens MainActivity with type 3 and isSkip true; the event is
 * posted even when context is null, which returns null.
 */
package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

class LogoutToMain(private val context: Context?) {
    fun run(): Unit? {
        EventBus.getDefault().post(CounterLogoutEvent())
        if (context != null) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            context.startActivity(intent)
            return Unit
        }
        return null
    }
}
