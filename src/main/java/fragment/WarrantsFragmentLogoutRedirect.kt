/*
 * Posts a CounterLogoutEvent, then opens MainActivity with the same extras as logoutWithMessage.
 */
package fragment

import activity.MainActivity
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun WarrantsFragment.logoutRedirect() {
    EventBus.getDefault().post(CounterLogoutEvent())
    // A null context returns here, after the event is already posted.
    val intent = Intent(context ?: return, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
