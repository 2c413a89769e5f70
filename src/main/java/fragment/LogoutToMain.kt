package fragment

import activity.MainActivity
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts the logout event first, then opens MainActivity with type 3 and isSkip set.
 */
internal fun NewsListFragment.performLogoutToMain() {
    EventBus.getDefault().post(CounterLogoutEvent())
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
