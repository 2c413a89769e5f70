/*
 * Posts a counter-logout event on the EventBus, then opens MainActivity with type and skip extras.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

internal fun redirectToMainAfterLogout(context: Context?): Unit? {
    EventBus.getDefault().post(CounterLogoutEvent())

    // The event is posted before this check, so subscribers get it even with a null context.
    if (context == null) return null
    // Create Intent
    val intent = Intent(context, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
    }
    return context?.startActivity(intent)
}
