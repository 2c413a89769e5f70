/*
 * Posts a logout event on the default EventBus, then opens the main screen with type 3 and isSkip
 * set.
 */
package activity

import android.content.Context
import android.content.Intent

import org.greenrobot.eventbus.EventBus

import event.CounterLogoutEvent

suspend fun LogoutRedirect(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    // The event is posted even when the context is null; only the screen change is skipped.
    if (context == null) return
    val mainIntent = Intent(context, MainActivity::class.java)
    mainIntent.putExtra("type", 3)
    mainIntent.putExtra("isSkip", true)
    context?.startActivity(mainIntent)
}
