package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun logoutRedirect(context: Context?) {
    // The EventBus call runs even with a null context; only the activity start is skipped.
    EventBus.getDefault().post(CounterLogoutEvent())
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
