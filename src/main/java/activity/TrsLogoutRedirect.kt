/*
 * Shows the result message on the main thread when one is present, then posts a
 * TrsCounterLogoutEvent carrying UserCache's trade id, then opens MainActivity with type 3 and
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

suspend fun TrsLogoutRedirect(result: HttpResult<*>, context: Context?) {
    result.msg?.let {
        withContext(Dispatchers.Main) {
            ShowLogoutMessage(it)
        }
    }
    val LogoutEvent = TrsCounterLogoutEvent(UserCache.getTrsTradeId())
    EventBus.getDefault().post(LogoutEvent)
    // Without a context, the message and event still happen but no screen opens.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
