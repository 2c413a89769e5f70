/*
 * Shows the result's message on the main dispatcher if it has one, posts TrsCounterLogoutEvent
 * with the cached trade id, then opens MainActivity with "type" 3 and "isSkip" true.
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

suspend fun Context?.LogoutWithMessageCoroutine(result: HttpResult<*>) {
    result.msg?.let {
        withContext(Dispatchers.Main) {
            ShowMessageCoroutine(it)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // Both the message and the event go out even when the Context is null.
    if (this == null) return
    val intent = Intent(this, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    this?.startActivity(intent)
}
