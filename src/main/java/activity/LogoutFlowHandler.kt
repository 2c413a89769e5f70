/*
 * Runs a logout sequence for a failed response. It shows the response message on the main thread,
 * then posts a TrsCounterLogoutEvent with the cached trade id. Finally it opens MainActivity with
 * type 3 and isSkip true.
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
 * 登出流程：显示错误信息、发布 TRS 登出事件、跳转到主界面
 * 输入：result 的错误信息，UserCache 中的标识，以及可空的上下文
 */
class LogoutFlowHandler(
    private val result: HttpResult<*>,
    private val context: Context?
) {
    suspend fun run() {
        val msg = result.msg
        if (msg != null) {
            // Only the message display switches to the main dispatcher. The event post and the
            // activity launch that follow run on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                ErrorMessageShower(msg).run()
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context != null) {
            val mainIntent = Intent(context, MainActivity::class.java)
            mainIntent.putExtra("type", 3)
            mainIntent.putExtra("isSkip", true)
            context.startActivity(mainIntent)
        }
    }
}
