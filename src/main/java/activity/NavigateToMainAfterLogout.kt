/*
 * Posts a logout event, then opens the main activity with type 3 and isSkip set, if a context
 * exists.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

private suspend fun Context?.NavigateToMainAfterLogout() {
    EventBus.getDefault().post(CounterLogoutEvent())
    // With a null context the event is still posted.
    if (this == null) return
    val it = Intent(this, MainActivity::class.java).apply {
        this.putExtra("type", 3)
        this.putExtra("isSkip", true)
    }
    this?.startActivity(it)
}
