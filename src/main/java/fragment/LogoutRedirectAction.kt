/*
 * Broadcasts a CounterLogoutEvent and then, if a context is available, opens MainActivity with
 * "type" 3 and "isSkip" true. The class form and the top-level function behave the same way.
 */
package fragment

import activity.MainActivity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

class LogoutRedirectAction(
    private val context: Context?
) {
    suspend operator fun invoke() {
        EventBus.getDefault().post(CounterLogoutEvent())
        // The event is posted before this check, so subscribers are told about the logout even
        // when no screen can be opened.
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}

internal suspend fun logoutRedirectAction(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    // The elvis return stops here after the event has been posted, so a null context only skips
    // the navigation.
    val intent = Intent(context ?: return, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
    }
    context?.startActivity(intent)
}
