/*
 * Shows the result's message when there is one, posts a TrsCounterLogoutEvent carrying the cached
 * trade id, then opens MainActivity with type 3 and isSkip true.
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

suspend fun LogoutRedirectSuspendLambda(httpResult: HttpResult<*>,context: Context?) {
    var msg = httpResult.msg
    if (msg != null) {
        withContext(Dispatchers.Main) {
            ErrorToastSuspendLambda(msg)
        }
    }
    // The event is posted even when the context is null, so subscribers learn of the logout though
    // no screen opens.
    val event = TrsCounterLogoutEvent(UserCache.getTrsTradeId())
    EventBus.getDefault().post(event)
    if (context != null) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context.startActivity(intent)
    }
}
