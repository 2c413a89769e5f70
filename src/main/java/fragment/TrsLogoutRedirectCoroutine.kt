/*
 * Shows the server message on the main dispatcher, posts a counter-logout event with the current
 * trade id, then opens MainActivity with type 3 and isSkip set.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.UserCache
import utils.CommonUtils

class TrsLogoutRedirectCoroutine(
    private val result: HttpResult<*>,
    private val context: Context?) {
    suspend operator fun invoke(): Unit? {
        val msg = result.msg
        msg?.let {
            withContext(Dispatchers.Main, {
                CommonUtils.logDebug(it)
            })
        }

        // The event is posted even when there is no context, so subscribers learn of the logout
        // either way.
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        // Without a context no navigation happens, and null is returned.
        if (context == null) return null
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        return context?.startActivity(intent)
    }
}
