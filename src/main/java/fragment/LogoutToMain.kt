/*
 * Posts a CounterLogoutEvent, then opens MainActivity with extras type 3 and isSkip true. This is
 * offered as a fragment extension and as an invokable class that holds a nullable context.
 */
package fragment

import activity.MainActivity
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus
import android.content.Context

internal fun NewsListFragment.performLogoutToMain() {
    EventBus.getDefault().post(CounterLogoutEvent())
    context?.let {
        val intent = Intent(it, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        it.startActivity(intent)
    }
}

class LogoutToMain(
    private val context: Context?
) {

    operator fun invoke() {
        EventBus.getDefault().post(CounterLogoutEvent())
        // The event is posted before this check, so a null context still broadcasts the logout.
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
