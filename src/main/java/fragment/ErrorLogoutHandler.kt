/*
 * Handles an HTTP result that forces logout. It logs the result's message on the main thread,
 * posts a logout event carrying the current trade id, and then restarts MainActivity when a
 * context is given.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.UserCache
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils

/** 错误登出处理器，在主线程处理返回消息后发布 TrsCounterLogoutEvent 并启动 MainActivity */
class ErrorLogoutHandler(
    private val result: HttpResult<*>,
    private val context: Context?
) {
    suspend fun run() {
        result.msg?.let {
            // withContext suspends until the log call finishes, so the message is logged before
            // the event is posted.
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(it)
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        // A null context still posts the event but skips navigation.
        if (context != null) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            context.startActivity(intent)
        }
    }
}
