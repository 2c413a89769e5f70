/*
 * Posts a counter-logout event and, when a context is given, starts MainActivity with type 3 and
 * isSkip set.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

class MainLogoutRedirect(private val context: Context?) {
    fun run() {
        // The event is posted even when context is null; only the navigation is skipped.
        EventBus.getDefault().post(CounterLogoutEvent())
        // 跳转到主页面
        if (context != null) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            context.startActivity(intent)
        }
    }
}
