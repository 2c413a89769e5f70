/*
 * Reports the result's message on the main thread, posts a logout event carrying the cached trade
 * id, then opens MainActivity with type 3 and isSkip set.
 */
package fragment

import activity.MainActivity

import android.content.Context
import android.content.Intent

import bean.HttpResult
import bean.IPOBean
import bean.PageListBean

import event.TrsCounterLogoutEvent

import app.UserCache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.CommonUtils

suspend fun LogoutWithMessage(
    result: HttpResult<*>,
    context: Context?
) {
    val msg = result.msg
    if (msg != null) {
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(msg)
        }
    }
    EventBus.getDefault()
        .post(
            TrsCounterLogoutEvent(UserCache.getTrsTradeId())
        )
    // A null context returns here, after the event has already been posted, so no activity starts.
    val intent = Intent(context ?: return, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)

}
