/*
 * Shows the result's message and posts a logout event carrying the trade id. It then opens
 * MainActivity with type 3 and isSkip true.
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

internal suspend fun Context?.trsCounterLogoutRedirect(customTrsCounter: HttpResult<*>) {
    customTrsCounter.msg?.let {
        withContext(Dispatchers.Main) { showLogoutMessage(it) }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // The event is posted even with a null context; only the navigation is skipped.
    if (this == null) return
    val intent = Intent(this, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    this?.startActivity(intent)
}
