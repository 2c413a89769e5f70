/*
 * Posts a CounterLogoutEvent, then opens MainActivity with type 3 and isSkip true; with a null
 * context only the event is posted.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun mainRedirectTask(context: Context?): Unit? {
    EventBus.getDefault()
        .post(CounterLogoutEvent())
    return context?.run {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        startActivity(intent)
    }
}
