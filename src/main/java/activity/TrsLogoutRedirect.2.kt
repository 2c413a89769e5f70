/*
 * Handles a TRS logout result. A non-null msg is handled inside a main-thread block, after which a
 * TrsCounterLogoutEvent is posted on the default EventBus and MainActivity is opened with extras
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
 * 提示消息后发送 TRS 柜台登出事件并跳转主页。
 */
internal class TrsLogoutRedirect(private val result: HttpResult<*>, private val context: Context?) {
    suspend operator fun invoke() {
        result.msg?.let { msg ->
            withContext(Dispatchers.Main) {
                ShowMessage(msg)
            }
        }
        // The event carries UserCache.getTrsTradeId() as read when it is posted.
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        // The event is posted before this check, so it goes out even when context is null.
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
