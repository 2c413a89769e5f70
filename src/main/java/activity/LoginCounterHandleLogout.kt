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
 * Shows the result message on the main thread, posts the trade logout
 * event and returns to the main screen.
 */
internal class LoginCounterHandleLogout(
    private val result: HttpResult<*>,
    private val context: Context?,
) {
    suspend fun execute() {
        // A null message skips display; otherwise display finishes on Main before the event is
        // posted.
        result.msg?.let {
            withContext(Dispatchers.Main) {
                LoginCounterShowMessage(it).execute()
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        // With a null context only the event is sent; no screen opens.
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
