/*
 * Posts a CounterLogoutEvent on the main thread. It then opens MainActivity with type 3 and isSkip
 * true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun SMSCodeActivity.counterLogoutNavigationCoroutine(context: Context?) {
    withContext(Dispatchers.Main) {
        EventBus.getDefault().post(CounterLogoutEvent())
        // A null context still posts the event but skips the navigation.
        if (context != null) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            context.startActivity(intent)
        }
    }
}
