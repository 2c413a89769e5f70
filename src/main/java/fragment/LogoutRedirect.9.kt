package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

internal class LogoutRedirect(private val context: Context?) {
    fun invoke() {
        // CounterLogoutEvent goes to the default EventBus before MainActivity is started.
        EventBus.getDefault().post(CounterLogoutEvent())
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        // startActivity is skipped when context is null.
        context?.startActivity(intent)
    }
}
