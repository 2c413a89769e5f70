/*
 * Ends a TRS counter session: toasts any message, posts a logout event with the cached trade id,
 * then opens MainActivity.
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
 * 有 result.msg 时先在主线程展示，再发送 TRS 退出事件并跳转 MainActivity。
 */
suspend fun LogoutWithMessageAction(result: HttpResult<*>, context: Context?) {
    // withContext waits for the toast on Main before the event posts; a null msg skips it.
    result.msg?.let { withContext(Dispatchers.Main) { ShowMessageToast(it) } }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    context?.let {
        val intent = Intent(it, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
        }
        it.startActivity(intent)
    }
}
