package fragment

import activity.MainActivity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

class LogoutToMainCoroutine(
    private val context: Context?,
) {

    suspend operator fun invoke() {
        // The event is posted first, and even when context is null and nothing starts.
        EventBus.getDefault().post(CounterLogoutEvent())
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
