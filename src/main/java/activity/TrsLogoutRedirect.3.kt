/*
 * Shows the result's message, posts a trading logout event carrying the cached trade id, and then
 * opens the main screen with type 3 and isSkip set.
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

suspend fun TrsLogoutRedirect(result: HttpResult<*>, context: Context?) {
    // Show the server message on the main thread before logging out
    result.msg?.let {
        withContext(Dispatchers.Main) { MessageToast(it) }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // The event has already been posted, so a null context skips only the screen change.
    if (context == null) return
    val mainIntent = Intent(context, MainActivity::class.java)
    mainIntent.putExtra("type", 3)
    mainIntent.putExtra("isSkip", true)
    context?.startActivity(mainIntent)
}
