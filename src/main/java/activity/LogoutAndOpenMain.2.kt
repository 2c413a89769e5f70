/*
 * Reacts to a result by logging its message on the main thread, posting a logout event with the
 * cached trade id, and then opening the main screen with type 3 and the skip flag set.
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
import utils.AppUtils

internal suspend fun logoutAndOpenMain(result: HttpResult<*>, context: Context?) {
    // The message is shown on the main thread before leaving
    result.msg?.let {
        withContext(Dispatchers.Main) {
            AppUtils.logDebug(it)
        }
    }
    // The event is posted before the context check, so subscribers are notified even when no
    // screen can be opened.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (context == null) return
    Intent(context, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
        context?.startActivity(this)
    }
}
