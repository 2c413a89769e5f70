package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun LogoutRedirect(context: Context?): Unit? {
    // The logout event is posted even when context is null and nothing launches.
    EventBus.getDefault().post(CounterLogoutEvent())

    val intent = Intent(
        context,
        MainActivity::class.java
    )
    intent.putExtra("type", 3)
    intent.putExtra("isSkip",true)
    return context?.startActivity(intent)
}
