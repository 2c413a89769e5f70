/*
 * Posts a counter logout event, then, when a context is given, starts MainActivity with type 3 and
 * isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

fun logoutCoroutine(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    context?.let {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context.startActivity(intent)
    }
}
