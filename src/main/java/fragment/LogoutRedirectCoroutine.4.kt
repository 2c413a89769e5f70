package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * 注销并重定向到主页
 * 用户已注销
 * @param context 上下文对象
 */
internal suspend fun LogoutRedirect(context: Context?) {
    // The logout event is posted even when context is null, but MainActivity opens only with a
    // context.
    EventBus.getDefault().post(CounterLogoutEvent())
    val trsIntent = Intent(context, MainActivity::class.java)
    trsIntent.putExtra("type", 3)
    trsIntent.putExtra("isSkip", true)
    context?.startActivity(trsIntent)
}
