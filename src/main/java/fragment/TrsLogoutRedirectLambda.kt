/*
 * Handles the trade-counter logout case: logs the server message on the main dispatcher, posts a
 * logout event carrying the stored trade id, then opens MainActivity with type 3 and isSkip set.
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

class TrsLogoutRedirectLambda(private val result:HttpResult<Any>, private val context: Context?) {
    suspend operator fun invoke() {
        result.msg?.let {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(it)
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        // The event is already posted, so a null context only skips navigation.
        val ctx = context ?: return
        val intent = Intent(ctx, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        ctx.startActivity(intent)
    }
}
