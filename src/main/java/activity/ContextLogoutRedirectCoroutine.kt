/*
 * Posts a logout event, then opens MainActivity with "type" 3 and "isSkip" true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun Context?.LogoutRedirectCoroutine() {
    EventBus.getDefault().post(CounterLogoutEvent())
    // The event above is sent even when there is no Context.
    if (this == null) return
    val intent = Intent(this, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    this?.startActivity(intent)
}
