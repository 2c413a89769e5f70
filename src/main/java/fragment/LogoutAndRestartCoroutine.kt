/*
 * Posts a CounterLogoutEvent on the default EventBus, then opens MainActivity with type 3 and
 * isSkip set to true.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * 发送登出事件并跳转主页
 */
class LogoutAndRestartCoroutine(private val context: Context?) {
    fun run() {
        EventBus.getDefault().post(CounterLogoutEvent())
        // The event is posted even when context is null. Only the navigation is skipped.
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
