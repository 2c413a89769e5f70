/*
 * Handles a forced logout from the trading counter: it shows any server message, posts a logout
 * event carrying the cached trade id, then opens MainActivity with type 3 and the skip flag set.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.UserCache

suspend fun logoutTrsRedirect(result: HttpResult<*>, context: Context?) {
    // The server message, if any, is shown on the main thread before leaving.
    val msg = result.msg
    if (msg != null) withContext(Dispatchers.Main) { showMessage(msg) }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // Without a context the event is still posted, but no screen opens.
    if (context == null) return
    val intent: Intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
