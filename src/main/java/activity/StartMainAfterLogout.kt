/*
 * Posts a CounterLogoutEvent, then opens MainActivity with type 3 and isSkip when a context
 * exists. The event is posted even when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

internal fun startMainAfterLogout(context: Context?) {
    // 发送退出Event
    EventBus.getDefault().post(CounterLogoutEvent())
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
