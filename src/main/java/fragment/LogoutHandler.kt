/*
 * Logs the result message on the main dispatcher when there is one. Then posts a
 * TrsCounterLogoutEvent carrying the cached trade id, and opens MainActivity with type 3 and
 * isSkip true.
 */
package fragment

import activity.MainActivity
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import app.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils

internal suspend fun NewsListFragment.handleLogoutResult(result: HttpResult<*>) {
    result.msg?.let { msg ->
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(msg)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // A null context returns here after the event is already posted, so only the navigation is
    // skipped.
    val intent = Intent(context ?: return, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
