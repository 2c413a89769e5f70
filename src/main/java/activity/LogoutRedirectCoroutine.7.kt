package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts a logout event and returns to the main screen.
 * @param context Context?
 */
fun LogoutRedirectCoroutine(context: Context?) {
    // The logout event is posted before navigation, even when context is null.
    EventBus.getDefault().post(CounterLogoutEvent())
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
