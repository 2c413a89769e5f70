/*
 * Posts a counter logout event, then opens the main screen with type 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * 退出登录：发送登出事件并跳转主界面
 */
internal suspend fun logoutRedirect(context: Context?): Unit? {

    EventBus.getDefault().post(CounterLogoutEvent())
    // The event is already posted here, so it goes out even with no context.
    if (context == null) return null
    val intent = Intent(context,
        MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    return context?.startActivity(intent)

}
