/*
 * Posts a CounterLogoutEvent, then, only when a context is given, starts MainActivity with type 3
 * and isSkip set.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

/*
* 注销重定向
* */
internal fun logoutToMain(context: Context?) {
    // Posted before the null check, so subscribers still hear of the logout without a context.
    EventBus.getDefault().post(CounterLogoutEvent())
    if (context == null) return
    val intentFilter = Intent(context, MainActivity::class.java)
    intentFilter.putExtra("type",3)
    intentFilter.putExtra("isSkip",true)
    context?.startActivity(intentFilter)
}
