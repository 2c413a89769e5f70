/*
 * Posts a CounterLogoutEvent to the default EventBus. Only when a context is given, it then starts
 * MainActivity with extras type 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

internal suspend fun CoroutineScope.LogoutRedirectTask(activity: Context?) {
    // The event is posted before the null check, so subscribers hear of the logout even without a
    // context.
    EventBus.getDefault().post(CounterLogoutEvent())
    if (activity == null) return
    val loginOutIntent = Intent(activity, MainActivity::class.java)
    loginOutIntent.putExtra("type", 3)
    loginOutIntent.putExtra("isSkip", true)
    activity?.startActivity(loginOutIntent)
}
