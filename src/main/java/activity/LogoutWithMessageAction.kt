/*
 * Logs the server message on the main thread, posts a trade logout event carrying the cached trade
 * id, then opens MainActivity.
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

internal class LogoutWithMessageAction(
    private val result: HttpResult<*>,
    private val context: Context?
) {

    suspend operator fun invoke(): Unit? {
        result.msg?.let { msg ->
            withContext(Dispatchers.Main) {
                ShowLogoutMessageAction(msg).invoke()
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        // A null context returns null after the event is already posted.
        if (context == null) return null
        return Intent(context, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
        }.let { intent -> context?.startActivity(intent) }
    }
}
