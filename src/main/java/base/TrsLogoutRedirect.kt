/*
 * Logs a logout result's message, posts an event with the cached trade id, then opens the main
 * screen.
 */
package base

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils

suspend fun handleTrsLogout(result: HttpResult<*>, context: Context?) {
    // Logging runs on the main dispatcher; a null message skips it.
    result.msg?.let { withContext(Dispatchers.Main) { CommonUtils.logDebug(it) } }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // Without a context only the event is sent.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
