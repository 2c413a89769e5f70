/*
 * Passes the result's message, if any, to ShowMessageToast on the main thread, then posts
 * TrsCounterLogoutEvent carrying UserCache.getTrsTradeId(). The event goes out even with a null
 * context, and only a non-null context opens MainActivity with type 3 and isSkip true.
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

suspend fun TrsLogoutRedirect(result: HttpResult<*>,context: Context?) {
    result.msg?.let {
        withContext(Dispatchers.Main) {
            ShowMessageToast(it)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
