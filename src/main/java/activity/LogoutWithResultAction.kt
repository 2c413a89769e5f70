/*
 * Shows the result's message on the main dispatcher when there is one, posts a counter logout
 * event carrying the cached trade id, then opens MainActivity.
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

class LogoutWithResultAction(
    private val result: HttpResult<*>,
    private val context: Context?
) {
    suspend fun execute() {
        // A null msg skips the message step entirely; withContext suspends until its block
        // finishes, so the event is always posted after the message is shown.
        result.msg?.let { msg ->
            withContext(Dispatchers.Main) {
                ShowMessageAction(msg)()
            }
        }
        // The event carries the trade id read from UserCache when this action runs.
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
