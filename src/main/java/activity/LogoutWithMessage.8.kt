/*
 * Logs the result's message, announces a logout through EventBus with the current trade id, then
 * opens MainActivity with a logout-type extra.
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

/**
 * 在主线程输出消息，发送TrsCounterLogoutEvent并跳转至MainActivity。
 */
suspend fun LogoutWithMessage(result: HttpResult<*>, context: Context?) {
    val msg = result.msg
    if (msg != null) {
        // Only the log runs on the main dispatcher; withContext then resumes on the caller's
        // dispatcher for the post and startActivity.
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(msg)
        }
    }
    // Posted even when context is null, so subscribers still learn of the logout when no screen
    // opens.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (context != null) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context.startActivity(intent)
    }
}
