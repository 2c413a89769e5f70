/*
 * Logs the result's message, if any, on the main dispatcher, posts a TrsCounterLogoutEvent with
 * the cached trade id, then opens MainActivity (type 3, isSkip true) given a context.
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

suspend fun Context?.LogoutWithMessageCoroutine(result: HttpResult<*>): Unit? {
    result.msg?.let { msg ->
        withContext(Dispatchers.Main) {
            ShowMessageToastCoroutine(msg)
        }
    }
    // Posted even when the context is null.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (this == null) return null
    val intent = Intent(this, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    return this?.startActivity(intent)
}
