/*
 * Posts a CounterLogoutEvent on the default EventBus when invoked. If a context was given, it then
 * starts MainActivity with the extras "type" 3 and "isSkip" true; with no context it returns null.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

class LogoutCounterCoroutine(
    private val context: Context?
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        EventBus.getDefault().post(CounterLogoutEvent())
        if (context == null) return null
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        return context?.startActivity(intent)
    }
}
