/*
 * Shows the result's message on the main thread if there is one, posts a TrsCounterLogoutEvent
 * with UserCache's trade id, then opens MainActivity with type 3 and isSkip true.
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

/**
 * 带服务端提示消息的登出流程。
 */
class ServerLogoutLambda(
    private val result: HttpResult<*>,
    private val context: Context?
) {
    suspend operator fun invoke() {
        result.msg?.let {
            withContext(Dispatchers.Main) {
                ShowMessageLambda(it).invoke()
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        // A null context returns here, after the event has already been posted.
        val intent = Intent(context ?: return, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
