/*
 * Suspending logout that logs the result's message on the main dispatcher when it is present,
 * posts a TrsCounterLogoutEvent with the cached trade id, then opens MainActivity with type 3 and
 * isSkip true.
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

internal class LogoutWithMessage(
    private val result: HttpResult<*>,
    private val context: Context?,
) {
    suspend fun invoke() {
        result.msg?.let { message ->
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(message)
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        context?.let { ctx ->
            val intent = Intent(ctx, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            ctx.startActivity(intent)
        }
    }
}
