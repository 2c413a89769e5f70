/*
 * Passes the result message to logDebug on the main thread, posts a logout event with the cached
 * trade id, then opens MainActivity.
 */
package activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils

/**
 * suspend 函数：退出登录。
 * 有返回消息时先在主线程处理该消息，再发送 TrsCounterLogoutEvent 并跳转到主页面。
 */
suspend fun LogoutWithMessage(
    result: bean.HttpResult<*>,
    context: android.content.Context?,
) {
    // withContext suspends until the main-thread call finishes, so the event is posted only
    // afterward; a null msg skips this step.
    result.msg?.let { msg ->
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(msg)
        }
    }
    org.greenrobot.eventbus.EventBus
        .getDefault()
        .post(event.TrsCounterLogoutEvent(app.UserCache.getTrsTradeId()))
    if (context == null) return
    val intent =
        android.content.Intent(context, activity.MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
