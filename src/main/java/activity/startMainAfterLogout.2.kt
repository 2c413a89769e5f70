/*
 * Posts a CounterLogoutEvent before starting MainActivity from the given context with extras type
 * 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

internal fun startMainAfterLogout(context: Context) {
    EventBus.getDefault().post(CounterLogoutEvent())
    val intent = Intent(context, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
    }
    context?.startActivity(intent)
}
