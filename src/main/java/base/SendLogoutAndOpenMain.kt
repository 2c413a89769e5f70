/*
 * Posts a CounterLogoutEvent on the default EventBus, then opens MainActivity with type 3 and
 * isSkip set to true.
 */
package base

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * 退登：
 * - 发 CounterLogoutEvent
 * - 启动主页
 */
internal fun BaseActivity<*>.sendLogoutAndOpenMain(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())

    // The event is posted even when the context is null; only the navigation is skipped.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
