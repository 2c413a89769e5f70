package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

private suspend fun CounterLogoutRedirect(context: Context?) {
    // The event is posted even when context is null and no redirect follows.
    EventBus.getDefault().post(CounterLogoutEvent())
    context?.let {
        val intent = Intent(it, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        it.startActivity(intent)
    }
}
