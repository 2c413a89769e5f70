/*
 * Logs the result message on the main thread, posts a logout event carrying the cached trade id,
 * then opens the main screen with type 3 and isSkip set to true.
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

import utils.CommonUtils

/**
 * 带消息的登出任务
 * 参数：result - 结果对象，context - 上下文
 */
suspend fun LogoutWithMessageTask(
    result: HttpResult<*>,
    context: Context?
) {
    // A null message skips only the logging; the event and navigation still follow.
    result.msg?.let { msg ->
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(msg)
        }
    }

    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

    // A null context returns here, after the event has already been posted.
    val intent = Intent(context ?: return, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
