package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun logoutMainRedirect(context: Context?) {
    // Posted even when context is null; only the navigation is skipped.
    EventBus.getDefault().post(CounterLogoutEvent())
    val intent: Intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
