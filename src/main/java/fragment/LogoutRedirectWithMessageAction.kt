/*
 * Handles a logout result: posts a logout event carrying the cached trade id, then opens
 * MainActivity with extras type 3 and isSkip true.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class LogoutRedirectWithMessageAction(
    private val result: HttpResult<*>,
    private val context: Context?
) {
    suspend operator fun invoke(): Unit? {
        result.msg?.let { msg ->
            withContext(Dispatchers.Main) {
                ShowMessageAction(msg)
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        // The event is posted even without a context; only the navigation is skipped, and the call
        // returns null.
        if (context == null) return null
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        return context?.startActivity(intent)
    }
}
