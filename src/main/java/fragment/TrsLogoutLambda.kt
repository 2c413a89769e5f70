/*
 * Handles a trade-counter logout result. It shows the result's message on the main thread and
 * posts a TrsCounterLogoutEvent with the current trade id. It then opens MainActivity with type 3
 * and isSkip set.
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

class TrsLogoutLambda(
    private val result: HttpResult<*>,
    private val context: Context?
) {
    suspend operator fun invoke() {
        result.msg?.let {
            withContext(Dispatchers.Main) {
                ShowLogoutMessageLambda(it)()
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        // Without a context, the event is still posted, but no activity is started.
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
