package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

internal fun logoutRedirect(context: Context?) {
    // The event is posted even when context is null and no screen opens.
    EventBus.getDefault().post(CounterLogoutEvent())
    Intent(context, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
        context?.startActivity(this)
    }
}
