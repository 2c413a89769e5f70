/*
 * Shows the response msg on the main thread if it is present. Then it posts a
 * TrsCounterLogoutEvent carrying the cached trade id and opens MainActivity with type 3 and
 * isSkip, as startMainAfterLogout does.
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

internal suspend fun TrsFirmBargainActivity.logoutRedirect(response: HttpResult<*>, context: Context?) {
    val msg = response.msg
    if (msg != null) {
        withContext(Dispatchers.Main) {
            CommonUtils.showToast(
                msg
            )
        }
    }
    // 发送退出Event
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // Without a context the event is still posted, but no screen opens.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
