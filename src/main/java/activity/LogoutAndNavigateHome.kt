/*
 * Posts a counter logout event, then opens MainActivity with type 3 and isSkip set when a context
 * is given. The event is posted even when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

class LogoutAndNavigateHome(private val context: Context?) {
    operator fun invoke() {
        EventBus.getDefault().post(CounterLogoutEvent())
        if (context != null) {
            val mainIntent = Intent(context, MainActivity::class.java)
            mainIntent.putExtra("type", 3)
            mainIntent.putExtra("isSkip", true)
            context.startActivity(mainIntent)
        }
    }
}
