/*
 * Posts a CounterLogoutEvent, then opens MainActivity with type 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

internal suspend fun OptionLandActivity.redirectToMainTask(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    // The event is already posted when a null context skips the navigation.
    val mainIntent = Intent(context ?: return, MainActivity::class.java)
    mainIntent.putExtra("type", 3)
    mainIntent.putExtra("isSkip", true)
    context?.startActivity(mainIntent)
}
