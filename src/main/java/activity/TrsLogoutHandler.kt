/*
 * Logs a result's message on the main thread, posts a logout event carrying the cached trade id,
 * then opens MainActivity with type 3 and isSkip true.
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

private suspend fun HttpResult<*>.TrsLogoutHandler(context: Context?) {
    msg?.also {
        // withContext suspends until logging finishes, so the event is posted after it; a null msg
        // skips logging.
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(it)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (context == null) return
    Intent(context, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
    }.also { context?.startActivity(it) }
}
