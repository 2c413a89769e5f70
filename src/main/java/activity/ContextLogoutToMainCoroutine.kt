/*
 * Posts a CounterLogoutEvent, then, given a non-null context, starts MainActivity with extras type
 * 3 and isSkip true; a null context returns null.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun Context?.LogoutToMainCoroutine(): Unit? {
    EventBus.getDefault().post(CounterLogoutEvent())
    if (this == null) return null
    val intent = Intent(this, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    return this?.startActivity(intent)
}
