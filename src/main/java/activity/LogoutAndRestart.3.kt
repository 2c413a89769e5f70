/*
 * Ends the trade session. It shows the response message if there is one, posts a
 * TrsCounterLogoutEvent carrying the cached trade id, then opens MainActivity with type 3 and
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

suspend fun LogoutAndRestart(resultOfRequest: HttpResult<*>, it: Context?) {
    val msg = resultOfRequest.msg
    if (msg != null) {
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(msg)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // The event is still posted without a context; only the navigation is skipped.
    if (it == null) return
    val intent = Intent(it, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    it?.startActivity(intent)
}
