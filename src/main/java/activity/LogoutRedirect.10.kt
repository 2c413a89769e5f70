/*
 * Posts a logout event even when there is no context, and only then opens the main screen with
 * type 3 and isSkip set.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

fun LogoutRedirect(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    if (context == null) return
    val i = Intent(context, MainActivity::class.java)
    i.putExtra("type", 3)
    i.putExtra("isSkip", true)
    context?.startActivity(i)
}
