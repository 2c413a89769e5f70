/*
 * Runs when a request returns code 1100201. It shows the result message on the main thread, posts
 * a TrsCounterLogoutEvent carrying the cached trade id, and then opens MainActivity.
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

suspend fun TrsLogoutHandler(
    result: HttpResult<*>,
    context: Context?
) {
    result.msg?.let {
        withContext(Dispatchers.Main) {
            ShowMessageAction(it)
        }
    }
    EventBus.getDefault()
        .post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // The event is posted even without a context, because only the navigation needs one.
    if (context == null) return
    val i = Intent(context, MainActivity::class.java)
    i.putExtra("type", 3)
    i.putExtra("isSkip", true)
    context?.startActivity(i)
}
