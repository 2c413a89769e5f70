/*
 * Posts a logout event, then reopens the main screen with type 3 and isSkip set.
 */
package fragment

import activity.MainActivity
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

fun OptionFragment.MainRestartHandler() {
    EventBus.getDefault().post(CounterLogoutEvent())
    // Without a context no screen opens, but the event has already been posted.
    context?.let {
        val intent2 = Intent(it, MainActivity::class.java)
        intent2.putExtra("type", 3)
        intent2.putExtra("isSkip", true)
        it.startActivity(intent2)
    }
}
