/*
 * Passes any result message to showMessageToast on the main thread and posts a logout event with
 * the cached trade id. It then reopens MainActivity with type 3 and isSkip set.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.UserCache

internal suspend fun logoutWithMessage(result: HttpResult<*>, context: Context?) {
    result.msg?.let { msg ->
        withContext(Dispatchers.Main) {
            showMessageToast(msg)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // Without a context the logout event is still posted, but no screen is opened.
    if (context == null) return
    Intent(context, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
        context?.startActivity(this)
    }
}
