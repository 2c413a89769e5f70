package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

fun LogoutToMainAction(context: Context?) {
    // The event is posted even when context is null; only the navigation is skipped.
    EventBus.getDefault().post(CounterLogoutEvent())
    val toMain = Intent(context, MainActivity::class.java)
    toMain.putExtra("type", 3)
    toMain.putExtra("isSkip", true)
    context?.startActivity(toMain)
}
