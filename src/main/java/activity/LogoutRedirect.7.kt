/*
 * Posts a CounterLogoutEvent and then, when a context is given, opens MainActivity with type 3 and
 * isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

/**
 * 退出登录，跳转主页面
 *
 */
fun LogoutRedirect(context: Context?) {

    //退出登录的事件
    EventBus.getDefault().post(CounterLogoutEvent())
    // The event above is posted even when context is null.
    if (context == null) return
    val loginActivity = Intent(context, MainActivity::class.java)
    loginActivity.putExtra("type", 3)
    loginActivity.putExtra("isSkip", true)
    context?.startActivity(loginActivity)

}
