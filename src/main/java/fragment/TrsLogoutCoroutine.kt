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

/**
 * 交易登出相关操作
 */
suspend fun TrsLogoutCoroutine(
    result: HttpResult<*>,
    context: Context?
) {
    result.msg?.let {
        // The message is shown before the logout event and navigation, and a null message skips
        // it.
        withContext(Dispatchers.Main) {
            ErrorToastCoroutine(it)
        }
    }
    // The event carries the current trs trade id from the user cache.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // Uses the same extras as the counter logout redirect.
    context?.let {
        val intent = Intent(it, MainActivity::class.java)
        intent.putExtra("type",3)
        intent.putExtra("isSkip",true)
        it.startActivity(intent)
    }
}
