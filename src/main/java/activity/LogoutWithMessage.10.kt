/*
 * Shows the result message, if any, through MessageToast on the main thread. It then posts a
 * TrsCounterLogoutEvent carrying the cached trade id, and starts MainActivity with the same extras
 * as LogoutRedirect when a context exists.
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

internal class LogoutWithMessage(
    private val result: HttpResult<*>,
    private val context: Context?
) {
    suspend fun execute() {
        result.msg?.let { str ->
            withContext(Dispatchers.Main) {
                MessageToast(str).execute()
            }
        }
        // Posted whether or not msg or context is null.
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
