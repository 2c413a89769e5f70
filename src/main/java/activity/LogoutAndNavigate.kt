/*
 * Logs the result's message if it has one, posts a logout event carrying the cached trading id,
 * then opens the main activity.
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

private suspend fun Context?.LogoutAndNavigate(result: HttpResult<*>) {
    result.msg?.let {
        // The logging call runs on the main dispatcher, and the function waits for it before
        // posting.
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(it)
        }
    }

    // The event is posted even when the context is null; only the navigation is skipped then.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (this == null) return
    val main = Intent(this, MainActivity::class.java).apply {
        this.putExtra("type", 3)
        this.putExtra("isSkip", true)
    }
    this?.startActivity(main)
}
