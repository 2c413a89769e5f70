/*
 * Handles a forced sign-out. It shows the server message if there is one, posts a logout event
 * carrying the trade id, then starts MainActivity with type 3 and isSkip set.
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

suspend fun logoutRedirectAction(result: HttpResult<Any>, context: Context) {
    if (result.msg != null) {
        withContext(Dispatchers.Main) {
            showMessageTask(result.msg!!)
        }
    }
    // 退出登录
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    val intent = Intent(context, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
    }
    context.startActivity(intent)
}
