package base

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils

suspend fun Context?.logoutAndOpenMainWithMessage(result: HttpResult<*>) {
    // The message is logged on Main only when msg is non-null.
    result.msg?.also {
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(it)
        }
    }
    // The event carries the id from UserCache.getTrsTradeId() and is posted even for a null
    // context; only navigation is skipped.
    EventBus.getDefault().post(
        TrsCounterLogoutEvent(UserCache.getTrsTradeId())
    )
    if (this == null) return
    val intent = Intent(this, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    if (this != null) {
        startActivity(intent)
    }
}
