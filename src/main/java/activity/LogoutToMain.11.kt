/*
 * Posts a logout event, then opens the main screen with type 3 and the skip flag set.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

internal suspend fun logoutToMain(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    // The event is posted first, so a null context still notifies subscribers.
    if (context == null) return
    Intent(context, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
        context?.startActivity(this)
    }
}
