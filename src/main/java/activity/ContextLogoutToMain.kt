/*
 * Posts a CounterLogoutEvent on the default EventBus, then opens MainActivity with extras type 3
 * and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

fun Context.logoutToMain() {
    EventBus.getDefault().post(CounterLogoutEvent())
    val intent = Intent(this, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    startActivity(intent)
}
