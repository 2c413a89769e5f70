/*
 * Logs the result message on the main dispatcher, then posts a trade logout event and opens the
 * main screen.
 */
package activity

import android.content.Context
import android.content.Intent

import bean.HttpResult

import event.TrsCounterLogoutEvent

import app.UserCache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * 登出跳转
 */
suspend fun trsLogoutRedirect(result: HttpResult<*>, context: Context?) {
    // 显示提示信息
    val msg = result.msg
    if (msg != null) {
        withContext(Dispatchers.Main) {
            showMessageTask(msg)
        }
    }

    // Posted with the UserCache trade id even when the context is null.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

    if (context == null) return
    // Same extras as logoutRedirect: type 3 and isSkip true.
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
