package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * 退出登录跳转首页
 */
suspend fun LogoutRedirect(context: Context?): Unit? {
    //1.计数器：退出登陆
    EventBus.getDefault().post(CounterLogoutEvent())

    // The logout event is posted even if context is null. Only startActivity is skipped then.
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    return context?.startActivity(intent)
}
