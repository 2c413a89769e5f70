/*
 * Shows the result's message on the main thread if there is one, then posts a counter-logout event
 * with the cached trade id, and finally opens MainActivity with type 3 and isSkip set.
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
 * 提示返回消息后发送柜台登出事件并跳转主页。
 */
suspend fun logoutWithMessageCoroutine(result: HttpResult<*>, context: Context?) {
    val msg = result.msg
    if (msg != null) {
        withContext(Dispatchers.Main) {
            toastCoroutine(msg)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // The event above is posted even when context is null; only the navigation is skipped.
    context ?: return
    val intent = Intent(context, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
    }
    context?.startActivity(intent)
}
