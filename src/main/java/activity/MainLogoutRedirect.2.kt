/*
 * Posts a CounterLogoutEvent, then opens MainActivity with type 3 and isSkip true, the same extras
 * LogoutWithMessage sends; a null context only skips navigation.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * 发送退出事件并跳转至MainActivity。
 */
fun MainLogoutRedirect(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    if (context != null) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context.startActivity(intent)
    }
}
