/*
 * Handles a trade-counter logout reported by a response. It logs the message on the main thread if
 * there is one, posts a logout event with the cached trade id, and reopens the main screen.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.AppUtils

class TrsLogoutRedirectCoroutine(
    private val result: HttpResult<*>,
    private val context: Context?,
) {
    suspend fun run() {
        val message = result.msg
        // The message is shown on the main thread; the logout goes on either way.
        if (message != null) {
            withContext(Dispatchers.Main) { AppUtils.logDebug(message) }
        }
        // The trade id is read from the cache at posting time. The event is sent before the
        // context check, so it still goes out when no screen can open.
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
