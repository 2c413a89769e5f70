package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

internal class LogoutToMainCoroutine(private val context: Context?) {

    suspend operator fun invoke() {
        // The logout event is posted even with a null context. Only the launch is skipped.
        EventBus.getDefault().post(CounterLogoutEvent())
        val intent1 = Intent(context, MainActivity::class.java)
        intent1.putExtra("type", 3)
        intent1.putExtra("isSkip", true)
        context?.startActivity(intent1)
    }
}
