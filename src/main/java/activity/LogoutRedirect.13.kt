/*
 * Posts a CounterLogoutEvent and then, if a context is present, starts MainActivity with extras
 * type 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

internal class LogoutRedirect(
    private val context: Context?,
) {
    suspend fun execute() {
        // The event is posted even when the context is null.
        EventBus.getDefault().post(CounterLogoutEvent())
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
