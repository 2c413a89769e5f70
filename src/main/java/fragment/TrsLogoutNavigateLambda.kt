/*
 * Shows the result's message on the main dispatcher if it has one, then posts a
 * TrsCounterLogoutEvent carrying UserCache.getTrsTradeId(), then starts MainActivity with type 3
 * and isSkip true.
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

internal suspend fun trsLogoutNavigate(result: HttpResult<Any>, context: Context?) {
    result.msg?.let {
        withContext(Dispatchers.Main) {
            toastMessage(it)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // With a null context the message and the event still go out; only the navigation is skipped.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
