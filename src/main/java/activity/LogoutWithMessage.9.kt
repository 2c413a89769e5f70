/*
 * Logs the result's message on the main thread, posts a TrsCounterLogoutEvent carrying the cached
 * trade id, then opens MainActivity as logoutRedirect does.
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

suspend fun logoutWithMessage(httpResult: HttpResult<*>, context: Context?) {
    val msg = httpResult.msg
    if (msg != null) {
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(msg)
        }
    }
    // Posted before the context check, so listeners still hear of the logout when no activity can
    // be started.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
