package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Handles result code 1100201: shows the message, posts a logout event and reopens MainActivity.
 */
class LogoutRedirectLambda(
    private val result: HttpResult<*>,
    private val context: Context?
) {
    suspend operator fun invoke() {
        // A null msg skips only the message; the logout event and navigation still happen.
        result.msg?.let {
            withContext(Dispatchers.Main) {
                ShowLogoutMessageAction(it)()
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        // With a null context nothing starts.
        context?.startActivity(intent)
    }
}
