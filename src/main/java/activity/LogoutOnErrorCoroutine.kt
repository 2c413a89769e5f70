/*
 * Handles a forced-logout error in three steps: it shows the server message, posts a logout event
 * carrying the trade id, and then restarts MainActivity with logout extras.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import bean.UserBean
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun MainActivity.logoutOnError(result: HttpResult<UserBean>, context: Context?) {
    result.msg?.let {
        // The message step runs on the main dispatcher, and a null msg skips it.
        withContext(Dispatchers.Main) { showToast(it) }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // Without a context the event is still posted, but no restart happens.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
    }
    context?.startActivity(intent)
}
