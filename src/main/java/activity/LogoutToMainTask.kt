/*
 * Posts a logout event, then opens the main screen with type 3 and isSkip set to true.
 */
package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

/**
 * 登出后跳转主页面任务
 * 参数：context - 上下文
 */
suspend fun LogoutToMainTask(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    // The event has already been posted when context is null; only the navigation is skipped.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
