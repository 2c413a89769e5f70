/*
 * Posts a CounterLogoutEvent on the default EventBus even when context is null, then starts
 * MainActivity with type 3 and isSkip set.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

// 通知柜台登出并回到主页
internal suspend fun CounterLogoutRedirectAction(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    val intent = Intent(context ?: return, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
