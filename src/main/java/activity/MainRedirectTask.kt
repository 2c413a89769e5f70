/*
 * Posts a CounterLogoutEvent and then, if a context is given, opens MainActivity with the extras
 * type 3 and isSkip true; the event is sent even when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

class MainRedirectTask(private val context: Context?) {
    fun run() {
        EventBus.getDefault().post(CounterLogoutEvent())
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
