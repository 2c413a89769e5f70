/*
 * Posts a CounterLogoutEvent on the default EventBus, then, if a context is given, starts
 * MainActivity with extras type 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

fun AddWarnActivity.logoutToMainCoroutine(
    context: Context?,
) {
    EventBus.getDefault().post(CounterLogoutEvent())
    context?.apply {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        startActivity(intent)
    }
}
