/*
 * Logs the result's message on the main thread, posts a TrsCounterLogoutEvent carrying
 * UserCache.getTrsTradeId(), then opens MainActivity with type 3 and isSkip true.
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

suspend fun LogoutWithMessage(result: HttpResult<*>, context: Context?) {
    // When msg is null, the message step is skipped, but the event still goes out. Because this
    // function suspends, it must be called from a coroutine.
    result.msg?.let { message ->
        withContext(Dispatchers.Main) {
            ShowMessageToast(message)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
