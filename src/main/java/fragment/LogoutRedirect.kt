package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import app.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils

/**
 * The toast runs on Main, then the logout event carries the current trade id. MainActivity gets
 * the same extras as mainRedirect, skipped when context is null.
 */
suspend fun logoutRedirect(result: HttpResult<*>, context: Context?) {
    result.msg?.let { msg -> withContext(Dispatchers.Main) { CommonUtils.showToast(msg) } }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (null != context) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context.startActivity(intent)
    }
}
