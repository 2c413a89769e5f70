/*
 * Handles a trade logout: logs the response message, posts a trade logout event carrying the
 * cached trade id, then opens the main screen.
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
 * 在主线程提示消息后发送交易登出事件并跳转主界面
 */
internal suspend fun trsLogout(result: HttpResult<*>, context: Context?): Unit? {

    val msg: String? = result.msg
    msg?.let {
        // A null msg skips logging. Only the logging switches to Dispatchers.Main, and the event
        // and navigation then run on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(it)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (context == null) return null
    val intent = Intent(context,
        MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    return context?.startActivity(intent)

}
