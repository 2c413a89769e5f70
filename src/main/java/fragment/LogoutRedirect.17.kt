package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

class LogoutRedirect(
    private val context: Context?
) {

    fun invokeSuspend() {
        // The event is posted before the activity is started, and MainActivity receives type 3 and
        // isSkip true.
        EventBus.getDefault().post(CounterLogoutEvent())
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
