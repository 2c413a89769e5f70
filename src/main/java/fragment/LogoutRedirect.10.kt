package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

class LogoutRedirect(
    private val context: Context?
) {
    suspend operator fun invoke(): Unit? {
        // The logout event is posted even when context is null and no screen is started.
        EventBus.getDefault().post(CounterLogoutEvent())
        val intent = Intent(context, MainActivity::class.java).also {
            it.putExtra("type", 3)
            it.putExtra("isSkip", true)
        }
        return context?.startActivity(intent)
    }
}
