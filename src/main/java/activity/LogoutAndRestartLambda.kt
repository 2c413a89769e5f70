/*
 * Handles a forced logout. It logs the server message on the main thread, posts a
 * TrsCounterLogoutEvent carrying the cached trade id, and then opens MainActivity with type 3 and
 * isSkip set.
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
import utils.CommonUtils

internal class LogoutAndRestartLambda(
    private val result: HttpResult<*>,
    private val context: Context?
) {
    suspend fun invoke() {
        result.msg?.let {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(it)
            }
        }
        val trsTradeId = UserCache.getTrsTradeId()

        // The event is posted before the context check, so listeners are notified even when no
        // activity can be started.
        EventBus.getDefault().post(TrsCounterLogoutEvent(trsTradeId))
        if (context == null) return
        val launch = Intent(context, MainActivity::class.java)
        launch.putExtra("type", 3)
        launch.putExtra("isSkip", true)
        context?.startActivity(launch)
    }
}
