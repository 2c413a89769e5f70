package fragment

import activity.MainActivity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

/**
 * Logout and redirect to MainActivity from coroutine.
 */
fun LogoutMainRedirectCoroutine(context: Context?) {
    // The event is posted before the null check, so it goes out even without a context.
    EventBus.getDefault().post(CounterLogoutEvent())
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context.startActivity(intent)
}
