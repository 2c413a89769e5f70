/*
 * Logs the result's message on the main thread when it is non-null, then posts a logout event
 * carrying the stored trade id. If a context is given, it opens MainActivity with type 3 and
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

suspend fun LogoutAndRedirect(result: HttpResult<*>, context: Context?) {
    result.msg?.let {
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(it)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // The logout event is posted even when there is no context.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
