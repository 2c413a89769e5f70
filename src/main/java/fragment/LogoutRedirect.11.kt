package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.UserCache
import org.greenrobot.eventbus.EventBus

/**
 * 显示登出提示并跳转到主页面
 * @param result 登出结果
 * @param context 跳转页面的上下文
 */
suspend fun LogoutRedirect(result: HttpResult<*>, context: Context?) {

    // 显示登出提示信息
    result.msg?.let {
        // This switches to Main by itself, so it does not rely on the caller's dispatcher; a null
        // msg shows nothing.
        withContext(Dispatchers.Main) {
            LogoutToast(it)
        }
    }

    // 发送登出事件
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

    // 跳转到主页面
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
     // The extras match MainRedirect, but this event carries the trading id from UserCache.
     context?.startActivity(intent)
}
