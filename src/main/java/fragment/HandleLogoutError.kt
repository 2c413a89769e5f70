/*
 * Handles a forced logout. It shows the result message if there is one, posts a
 * TrsCounterLogoutEvent with the trade id from UserCache, and then opens MainActivity with "type"
 * 3 and "isSkip" true.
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

class HandleLogoutError(
    private val result: HttpResult<*>,
    private val context: Context?,
) {
    suspend fun run() {
        result.msg?.let {
            withContext(Dispatchers.Main) {
                ShowErrorMessage(it).run()
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        // A null context returns here after the event has been posted, so no activity is started.
        val intent = Intent(context ?: return, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
