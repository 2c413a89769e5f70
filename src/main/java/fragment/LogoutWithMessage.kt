/*
 * Handles a logout result: any non-null message goes to CommonUtils.logDebug on the main
 * dispatcher, a TrsCounterLogoutEvent is posted, then MainActivity is started with type 3 and
 * isSkip true.
 */
package fragment

import activity.MainActivity
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.UserCache
import utils.CommonUtils

suspend fun WarrantsFragment.logoutWithMessage(result: HttpResult<*>) {
    result.msg?.let {
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(it)
        }
    }
    // Unlike logoutRedirect, this event carries UserCache.getTrsTradeId().
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // With no context attached, navigation is skipped, but the event above is already posted.
    context?.let {
        val intent = Intent(it, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        it.startActivity(intent)
    }
}
