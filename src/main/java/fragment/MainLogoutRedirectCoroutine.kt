/*
 * Posts a CounterLogoutEvent, then starts MainActivity with type 3 and isSkip true only if the
 * receiver context is non-null, returning null otherwise.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * 异步发送登出事件，并重定向到主页面
 */
suspend fun Context?.mainLogoutRedirectCoroutine(): Unit? {
    EventBus.getDefault().post(CounterLogoutEvent())

    return this?.run {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        this.startActivity(intent)
    }
}
