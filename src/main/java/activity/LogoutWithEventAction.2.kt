/*
 * Handles a logout result: shows its message on the main dispatcher when present, posts a logout
 * event carrying the cached trade id, then reopens MainActivity with type 3 and the skip flag.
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

class LogoutWithEventAction(
    private val result: HttpResult<*>,
    private val context: Context?,
) {
    suspend operator fun invoke() {
        result.msg?.let {
            withContext(Dispatchers.Main) {
                ShowMessageToastAction(it)()
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        // A null context still gets the event posted; only the navigation is skipped.
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
