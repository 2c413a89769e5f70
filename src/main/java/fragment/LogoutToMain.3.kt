package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

class LogoutToMain(private val context: Context?) {
    suspend operator fun invoke() {
        // The logout event is posted first, even when context is null.
        EventBus.getDefault().post(CounterLogoutEvent())
        context?.startActivity(Intent(context, MainActivity::class.java).apply {
            // Same extras as TrsLogoutToMain; keep both in step.
            putExtra("type", 3)
            putExtra("isSkip", true)
        })
    }
}
