/*
 * Handles a logout result: relays any server message via ShowMessageAction on the main dispatcher,
 * posts a TrsCounterLogoutEvent with the cached trade id, then opens MainActivity if a context
 * exists.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun LogoutWithMessageAction(
    result: HttpResult<*>,
    context: Context?
) {
    // The message is shown on the main thread before logging out
    result.msg?.let { withContext(Dispatchers.Main) { ShowMessageAction(it) } }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // With a null context the event is still posted; only the navigation is skipped.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
