/*
 * Shows the result's message if there is one and posts a logout event carrying the current trade
 * id. When a context exists, it then opens MainActivity with the same extras that
 * LogoutToMainAction uses.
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

class LogoutWithEventAction(private val result: HttpResult<Any>, private val context: Context?) {
    suspend operator fun invoke() {
        result.msg?.let { message ->
            withContext(Dispatchers.Main) { ShowErrorMessageAction(message)() }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
