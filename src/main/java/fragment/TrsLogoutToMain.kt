/*
 * Handles a trade-counter logout by logging any server message on the main thread, posting a
 * logout event with the cached trade id, and then opening MainActivity with type 3 and the skip
 * flag set.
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
import utils.CommonUtils

class TrsLogoutToMain(
    private val result: HttpResult<*>,
    private val context: Context?,
) {
    suspend operator fun invoke() {
        // Show the server message on the main thread before leaving
        result.msg?.let {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(it)
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        // With a null context the event is still posted, but no activity is started.
        context?.startActivity(Intent(context, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
        })
    }
}
