/*
 * Posts a logout event, even when the context is null, then opens MainActivity with type 3 and
 * isSkip set if a context exists.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

/** 发送登出事件，并跳转主页 */
 fun logoutRestart(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
