/*
 * Posts a counter logout event, then opens MainActivity with type 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

/**
 * 发送退出事件并跳转 MainActivity。
 */
suspend fun LogoutRedirectAction(context: Context?) {
    // Posted before the context check, so it fires even when context is null.
    EventBus.getDefault().post(CounterLogoutEvent())
    context?.let {
        val intent = Intent(it, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
        }
        it.startActivity(intent)
    }
}
