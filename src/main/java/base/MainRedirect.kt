/*
 * Posts a logout event, then opens the main screen with type 3 and isSkip set.
 */
package base

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

fun redirectToMainAfterLogout(context: Context?) {
    // The event is posted even when context is null.
    EventBus.getDefault().post(CounterLogoutEvent())
    val intent = Intent(context ?: return, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
