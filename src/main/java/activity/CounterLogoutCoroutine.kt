/*
 * Tells EventBus subscribers about a counter logout, then reopens MainActivity with type 3 and the
 * skip flag set.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus
/***
 * 退出登录
 */
suspend fun CounterLogoutCoroutine(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    // The event is posted before this check, so subscribers still hear it when there is no
    // context.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
