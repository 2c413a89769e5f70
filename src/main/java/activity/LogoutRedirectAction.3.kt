/*
 * Handles a logged-out response: it logs the message on the main thread if one is present, posts a
 * logout event carrying the cached trade id, then reopens the main screen.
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

internal suspend fun LogoutRedirectAction(result: HttpResult<*>, context: Context?) {
    result.msg?.let { message ->
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(message)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // The event is posted even when there is no context; only the navigation is skipped.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
    }
    context?.startActivity(intent)
}
