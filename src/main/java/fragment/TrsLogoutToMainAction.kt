/*
 * Shows the result's msg on the main dispatcher if it is present. Then it posts a
 * TrsCounterLogoutEvent with UserCache's Trs trade id and opens MainActivity with type 3 and
 * isSkip true.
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

suspend fun trsLogoutToMainAction(result: HttpResult<*>, context: Context?) {
    val msg = result.msg
    if (msg != null)
        withContext(Dispatchers.Main) { showMsgToastAction(msg) }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // When context is null, navigation is skipped but the event is still posted.
    if (context != null) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context.startActivity(intent)
    }
}
