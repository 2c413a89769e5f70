/*
 * Builds a suspend block that posts a logout event on the default EventBus, then opens
 * MainActivity.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

internal fun LogoutToMainCoroutine(context: Context?): suspend CoroutineScope.() -> Unit? = {
    EventBus.getDefault().post(CounterLogoutEvent())
    context?.let {
        val intent = Intent(it, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        it.startActivity(intent)
    }
}
