/*
 * Posts a counter logout event on the default EventBus, then opens MainActivity with type 3 and
 * isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * 退出登录并返回首页
 * @param context
 */
suspend fun SearchActivity.LogoutToMain(context: Context?) {
    // The event is posted before the context check, so it fires even when navigation is skipped.
    EventBus.getDefault()
        .post(CounterLogoutEvent())

    if (context == null) return
    val intent1 = Intent(context, MainActivity::class.java)
    intent1.putExtra("type", 3)
    intent1.putExtra("isSkip", true)
    context?.startActivity(intent1)
}
