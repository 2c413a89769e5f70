package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

class LogoutRedirectAction(
    private val context: Context?
) {
    suspend operator fun invoke(): Unit? {
        // The logout event is posted before MainActivity is launched with type 3 and isSkip set.
        EventBus.getDefault().post(CounterLogoutEvent())
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        return context?.startActivity(intent)
    }
}
