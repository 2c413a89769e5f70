/*
 * Logs the result's message on the main thread, then posts a TrsCounterLogoutEvent carrying the
 * cached trade id. If a context is given, it opens MainActivity with the same extras as
 * logoutToMainCoroutine.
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
import utils.CommonUtils

suspend fun logoutWithMessageCoroutine(result: HttpResult<*>, context: Context?) {
    result.msg?.let {
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(it)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // A null context skips only the navigation; the event is already sent.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
