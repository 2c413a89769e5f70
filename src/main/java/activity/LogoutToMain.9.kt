/*
 * Posts a CounterLogoutEvent, then, when a context is given, opens MainActivity with the same type
 * 3 and isSkip extras as LogoutAndRestart.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun LogoutToMain(it: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    if (it == null) return
    val intent = Intent(it, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    it?.startActivity(intent)
}
