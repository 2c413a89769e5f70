package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun LogoutRedirectAction(context: Context?) {
    // The logout event is posted before the intent to MainActivity is built or started.
    EventBus.getDefault().post(CounterLogoutEvent())
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
