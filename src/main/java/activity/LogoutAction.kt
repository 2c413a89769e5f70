/*
 * Posts a CounterLogoutEvent on the default EventBus, then opens MainActivity with type 3 and
 * isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

class LogoutAction(
    private val context: Context? // 上下文
) {

    /**
     * 执行注销用户的操作。
     * 发送注销事件并跳转到主界面。
     */
    operator fun invoke() {
        EventBus.getDefault().post(CounterLogoutEvent())
        // With a null context only the event is posted and no screen is opened.
        if (context != null) {
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("type", 3)
                putExtra("isSkip", true)
            }
            context.startActivity(intent)
        }
    }
}
