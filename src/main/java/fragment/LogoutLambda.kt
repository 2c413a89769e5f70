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

class LogoutLambda(

    private val context: Context?) {
    suspend operator fun invoke() {
        // 登出事件
        EventBus.getDefault().post(CounterLogoutEvent())
        // The event is posted before this check, so subscribers are told even when no activity
        // starts.
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)

        context.startActivity(intent)
    }
}
