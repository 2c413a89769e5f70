/*
 * Posts CounterLogoutEvent, then opens MainActivity with type 3 and isSkip set to true from the
 * receiver Context.
 */
package activity

import android.content.Context
import android.content.Intent

import org.greenrobot.eventbus.EventBus

import event.CounterLogoutEvent

suspend fun Context?.LogoutRedirectCoroutine() {
    EventBus.getDefault().post(CounterLogoutEvent())

    // With a null receiver, only the event is posted.
    this?.apply {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        startActivity(intent)
    }
}
