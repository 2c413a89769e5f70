/*
 * Passes the result's message to the display routine on the main thread, announces a logout tagged
 * with the cached trade id, then opens the main screen.
 */
package activity

import android.content.Context
import android.content.Intent

import app.UserCache

import bean.HttpResult

import event.TrsCounterLogoutEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * 在主线程显示msg，登出，跳转主页面
 */
suspend fun LogoutWithMessageCoroutine(result: HttpResult<*>, context: Context?) {
    result.msg?.let {
        // Display runs on the main dispatcher, and a null message skips this step entirely.
        withContext(Dispatchers.Main) {
            ShowMessageCoroutine(it)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
