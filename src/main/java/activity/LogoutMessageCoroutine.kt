/*
 * Handles a logout result in three steps. It logs the message on the main thread, posts a trader
 * logout event with the cached trade id, then opens MainActivity with type 3 and isSkip set.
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

internal suspend fun Context?.LogoutMessageCoroutine(result: HttpResult<*>) {
    // A null msg skips the log step.
    result.msg?.let {
        // 显示登出原因
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(it)
        }
    }
    
    // 创建交易员登出事件
    val event = TrsCounterLogoutEvent(UserCache.getTrsTradeId())
    // The event is posted before the null check, so it goes out even without a context.
    EventBus.getDefault().post(event)
    
    // 重定向到主页面
    if (this == null) return
    val mainActivityIntent = Intent(this, MainActivity::class.java)
    mainActivityIntent.putExtra("type", 3)
    mainActivityIntent.putExtra("isSkip", true)
    this?.startActivity(mainActivityIntent)
}
