package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

private fun logoutToMain(context: Context?) {
    // The logout event is posted even when context is null; only the activity start is skipped.
    EventBus.getDefault().post(CounterLogoutEvent())
    val intent2 = Intent(context, MainActivity::class.java)
    intent2.putExtra("type", 3)
    intent2.putExtra("isSkip", true)
    context?.startActivity(intent2)
}
