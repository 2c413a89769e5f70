/*
 * Posts a CounterLogoutEvent on the default EventBus, so subscribers get it even when the context
 * is null. Then it opens MainActivity with type 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

internal suspend fun logoutRedirector(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    if (context == null) return
    val mainActivity = Intent(context, MainActivity::class.java)
    mainActivity.putExtra("type", 3)
    mainActivity.putExtra("isSkip", true)
    context?.startActivity(mainActivity)
}
