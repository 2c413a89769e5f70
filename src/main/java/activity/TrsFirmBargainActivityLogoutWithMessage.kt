/*
 * Logs the result message on the main thread, posts a logout for the current trade counter, then
 * opens MainActivity when a context exists.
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

// 登出并显示消息
suspend fun TrsFirmBargainActivity.logoutWithMessage(result: HttpResult<*>, context: Context?) {
    // A null msg skips logging, but the logout still goes ahead.
    result.msg?.let {
        withContext(Dispatchers.Main) {
            logDebugMessage(it)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(counterId = UserCache.getTrsTradeId()))
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
