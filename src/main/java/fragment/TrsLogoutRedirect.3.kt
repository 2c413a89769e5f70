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
import utils.CommonUtils

/**
 * Suspends while the toast shows on the main thread. The event and navigation then run on the
 * caller's dispatcher.
 */
internal suspend fun trsLogoutRedirect(result: HttpResult<*>, context: Context?) {
    val msg = result.msg
    if (msg != null) {
        // show the message on the main thread before redirecting
        withContext(Dispatchers.Main) { CommonUtils.toastMessage(msg) }
    }
    // Carries the current trade id from UserCache and is posted even when context is null.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
