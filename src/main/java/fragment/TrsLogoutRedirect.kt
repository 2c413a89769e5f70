/*
 * Handles a logout response in two suspend variants: they show its msg on the main thread, post a
 * TrsCounterLogoutEvent carrying the cached trade id, then open MainActivity with type 3 and
 * isSkip extras.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 退出登录跳转首页
 */
suspend fun TrsLogoutRedirect(result: HttpResult<*>, context: Context?): Unit? {
    //0.在主线程显示返回的提示信息
    result.msg?.let { msg ->
        withContext(Dispatchers.Main) {
            ShowMessage(msg)
        }
    }
    //1.计数器：退出登陆
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

    // A null context returns null here, after the event is posted, so no navigation happens.
    val intent = Intent(context ?: return null, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    return context?.startActivity(intent)
}

/**
 * Same steps, but returns Unit and shows the message through toastMessage.
 */
suspend fun trsLogoutRedirect(result: HttpResult<*>, context: Context?){
    result.msg?.let {
        withContext(Dispatchers.Main) {
            toastMessage(it)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    val intent = Intent(context ?: return, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
