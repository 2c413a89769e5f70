/*
 * Posts a logout event every time, then opens MainActivity with type 3 and isSkip set, but only if
 * a context is given.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

internal fun LogoutCoroutine(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    if (context == null) return
    val intent1 = Intent(context, MainActivity::class.java)
    intent1.putExtra("type", 3)
    intent1.putExtra("isSkip", true)
    context?.startActivity(intent1)
}
