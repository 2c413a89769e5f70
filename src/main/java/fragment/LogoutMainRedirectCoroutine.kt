/*
 * Two near-identical routines post a CounterLogoutEvent on the default EventBus and then, when a
 * context is given, start MainActivity with the extras type 3 and isSkip true.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * counterToken过期重定向主页
 */
fun LogoutMainRedirectCoroutine(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    context?.let {
        val intent = Intent(it, MainActivity::class.java)
        intent.putExtra("type",3)
        intent.putExtra("isSkip",true)
        it.startActivity(intent)
    }
}

suspend fun logoutMainRedirect(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    // A null context still gets the event posted; only the navigation is skipped.
    context ?: return
    val intent: Intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
