package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

class LogoutToMainCoroutine(
    private val context: Context?
) {
    suspend operator fun invoke() {
        // The event is posted even with a null context; only navigation needs it.
        EventBus.getDefault().post(CounterLogoutEvent())

        context?.let {
            val intent = Intent(it, MainActivity::class.java).apply {
                putExtra("type", 3)
                putExtra("isSkip", true)
            }
            it.startActivity(intent)
        }
    }
}
