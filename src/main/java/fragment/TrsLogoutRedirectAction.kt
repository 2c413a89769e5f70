/*
 * Logs the result message on the main thread if there is one. It then posts a
 * TrsCounterLogoutEvent carrying the current id from UserCache.getTrsTradeId(). Finally it opens
 * MainActivity with "type" 3 and "isSkip" true.
 */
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

class TrsLogoutRedirectAction(
    private val result: HttpResult<*>,
    private val context: Context?
) {
    suspend operator fun invoke() {
        result.msg?.let {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(it)
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        // The elvis return comes after the event post, so a null context still broadcasts the
        // logout and only skips starting the activity.
        val intent = Intent(context ?: return, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
