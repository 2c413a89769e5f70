/*
 * Posts a CounterLogoutEvent and, when a context exists, opens MainActivity with type 3 and isSkip
 * true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * 登出后的重定向动作
 * 行为：发出登出事件并跳转到 MainActivity（type=3 并标记 isSkip）
 */
class MainLogoutRedirect(private val context: Context?) {
    fun run() {
        // The event is posted even with a null context, so subscribers learn of the logout without
        // any navigation.
        EventBus.getDefault().post(CounterLogoutEvent())
        if (context != null) {
            val mainIntent = Intent(context, MainActivity::class.java)
            mainIntent.putExtra("type", 3)
            mainIntent.putExtra("isSkip", true)
            context.startActivity(mainIntent)
        }
    }
}
