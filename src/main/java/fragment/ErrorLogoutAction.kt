/*
 * Shows the result's message, if there is one, on the main thread. It then posts a
 * TrsCounterLogoutEvent carrying the cached trade id and starts MainActivity with the extras type
 * 3 and isSkip.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import app.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal suspend fun errorLogoutAction(result: HttpResult<*>, context: Context?) {
    val msg = result.msg
    if (msg != null) {
        withContext(Dispatchers.Main) {
            showMessageAction(msg)
        }
    }

    val tradeId = UserCache.getTrsTradeId()
    EventBus.getDefault().post(TrsCounterLogoutEvent(tradeId))
    // With a null context the function returns here, after the event has already been posted, so
    // no activity starts.
    val intent = Intent(context ?: return, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
    }
    context?.startActivity(intent)
}
