/*
 * Posts a CounterLogoutEvent and then, only when a context is given, starts MainActivity with type
 * 3 and isSkip true; a null context still gets the event.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

fun WarnFragment.CounterLogoutRedirect(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    if (context == null) return
    var intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip",true)
    context?.startActivity(intent)}
