/*
 * Logs the result message on the main dispatcher, posts a TrsCounterLogoutEvent carrying the
 * cached trade id, then opens MainActivity with type 3 and isSkip true.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils

class LogoutEventLambda(
    private val result: HttpResult<*>,
    private val context: Context?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        result.msg?.let { ctx ->
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(ctx)
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        // The event is still posted when context is null; only the activity launch is skipped.
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
