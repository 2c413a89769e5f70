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
import utils.CommonUtils

class LogoutRedirect(private val result: HttpResult<out Any?>,private val context:Context?) {

    /**
     * The server message is shown first if present. Then TrsCounterLogoutEvent carries the current
     * trade id, and MainActivity opens with type 3 and isSkip true.
     */
    operator suspend fun invoke() {
        // 退出
        result.msg?.let {
            // 提示
            withContext(Dispatchers.Main) { CommonUtils.logDebug(it) }
        }
        EventBus.getDefault()
            .post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        val intent: Intent = Intent(
            context,
            MainActivity::class.java
        )
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
