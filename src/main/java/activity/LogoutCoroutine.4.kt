/*
 * Shows the server message on the main thread, posts a trade logout event carrying the cached
 * trade id, then opens MainActivity with type 3 and isSkip true.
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

suspend fun logoutCoroutine(result: HttpResult<*>, context: Context?) {
    // 显示退出时的消息
    result.msg?.let {
        withContext(Dispatchers.Main) {
            showLogoutMessage(it)
        }
    }

    // 发送登出事件
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

    // 创建 Intent 来启动 MainActivity
    if (context == null) return
    // With a null context the event is still posted, but no navigation happens.
    val intent = Intent(context, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
    }
    context?.startActivity(intent)
}
