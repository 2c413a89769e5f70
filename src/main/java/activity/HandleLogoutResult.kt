/*
 * Handles a logout response: hands any server message to showAuthMessageToast on the main thread,
 * posts a TrsCounterLogoutEvent with the cached trade id, then starts MainActivity.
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

internal suspend fun handleLogoutResult(result: HttpResult<Any>, context: Context) {
    val msg = result.msg
    if (msg != null) {
        withContext(Dispatchers.Main) {
            showAuthMessageToast(
                msg
            )
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    val intent = Intent(context, MainActivity::class.java).apply {
        // The extras type 3 and isSkip true go to MainActivity.
        putExtra("type", 3)
        putExtra("isSkip", true)
    }
    context?.startActivity(intent)
}
