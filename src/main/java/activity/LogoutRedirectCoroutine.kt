/*
 * Returns a suspend block that posts CounterLogoutEvent on the default EventBus, then opens
 * MainActivity with type 3 and isSkip if context is non-null.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

// 跳转主页
internal fun LogoutRedirectCoroutine(context: Context?): suspend CoroutineScope.() -> Unit? = {
    // 退出登录
    EventBus.getDefault().post(CounterLogoutEvent())
    context?.let {
        val intent = Intent(it, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
        }
        // The logout event is posted even when a null context skips this launch.
        it.startActivity(intent)
    }
}
