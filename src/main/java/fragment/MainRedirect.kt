/*
 * Both functions behave the same: they post CounterLogoutEvent and, only when a context is given,
 * open MainActivity with type=3 and isSkip=true. apiCall uses mainRedirect for code 402. The event
 * is posted even if the context is null.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

fun mainRedirect(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    if (null != context) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context.startActivity(intent)
    }
}

/**
 * 发送登出事件并跳转到主页面
 * @param context 跳转页面的上下文
 */
fun MainRedirect( context: Context?) {
    // 发送登出事件
    EventBus.getDefault().post(CounterLogoutEvent())
    // 跳转到主页面
    if (context == null) return
   val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
