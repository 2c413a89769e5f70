/*
 * Handles a logout result in three steps: any message goes to ErrorToastTask, a
 * TrsCounterLogoutEvent carries UserCache's trade id, and then MainActivity opens with type 3 and
 * isSkip true.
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

class LogoutRedirectTask(
    private val result: HttpResult<*>,
    private val context: Context?
) {
    suspend fun run() {
        // The server message is shown on the main thread before redirecting
        result.msg?.let {
            withContext(Dispatchers.Main) {
                ErrorToastTask(it).run()
            }
        }
        // This event is posted before the null check, so it is sent even when there is no context
        // to redirect from.
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
