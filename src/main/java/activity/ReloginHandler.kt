/*
 * Handles a relogin result by logging its message on the main thread and posting a
 * TrsCounterLogoutEvent with the cached trade id. When a context is present, it then opens
 * MainActivity with type 3 and isSkip true.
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

class ReloginHandler(
    private val result: HttpResult<*>,
    private val context: Context?
) {

    suspend operator fun invoke(): Unit? {
        // A null msg skips the main-thread hop and the logging.
        result.msg?.let {
            withContext(Dispatchers.Main) {
                ReloginLogger(it)()
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

        val context = context ?: return null
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
        }
        context.startActivity(intent)
        return Unit
    }
}
