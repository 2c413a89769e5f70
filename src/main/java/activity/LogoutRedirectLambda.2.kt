/*
 * Handles a forced logout. It shows the result's message on the main thread when there is one,
 * posts a logout event carrying the cached trade id, and then opens MainActivity.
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

suspend fun LogoutRedirectLambda(result: HttpResult<*>, context: Context?) {
    result.msg?.let {
        withContext(Dispatchers.Main) {
            ToastOnlyLambda(it)
        }
    }

    EventBus.getDefault()
        .post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // Without a context no screen can be opened, but the logout event has already been posted.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
