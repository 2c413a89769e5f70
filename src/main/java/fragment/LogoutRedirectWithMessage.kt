/*
 * Handles a logout-type HTTP result by logging its message on the main thread when there is one,
 * posting a logout event with the cached trade id, and then opening MainActivity.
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

class LogoutRedirectWithMessage(private val result: HttpResult<*>, private val context: Context?) {
    suspend fun run() {
        result.msg?.let {
            // withContext suspends run until the message is logged, so the event is posted only
            // afterwards. A null msg skips this step.
            withContext(Dispatchers.Main) {
                ShowLogoutMessage(it).run()
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

        // 跳转到主页面
        if (context != null) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            context.startActivity(intent)
        }
    }
}
