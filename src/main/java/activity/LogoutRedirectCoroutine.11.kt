/*
 * Posts a CounterLogoutEvent, then opens MainActivity with type 3 and isSkip true. With a null
 * context only the event is posted.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

private suspend fun Context?.LogoutRedirectCoroutine() {
    
    // 发送登出事件
    val logoutEvent = CounterLogoutEvent()
    EventBus.getDefault().post(logoutEvent)
    
    // 重定向到主页面
    if (this == null) return
    val mainActivityIntent = Intent(this, MainActivity::class.java)
    mainActivityIntent.putExtra("type", 3)
    mainActivityIntent.putExtra("isSkip", true)
    this?.startActivity(mainActivityIntent)
}
