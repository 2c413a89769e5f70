/*
 * Posts a CounterLogoutEvent and, when a context is present, starts MainActivity with type 3 and
 * isSkip set to true.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * 402 退出到首页并发送 CounterLogoutEvent（协程版）
 */
class LogoutMainCoroutine(private val context: Context?) {
    suspend fun run() {
        EventBus.getDefault().post(CounterLogoutEvent())
        // With a null context the event is still posted, but no navigation happens.
        if (context != null) {
            val mainIntent = Intent(context, MainActivity::class.java)
            mainIntent.putExtra("type", 3)
            mainIntent.putExtra("isSkip", true)
            context.startActivity(mainIntent)
        }
    }
}
