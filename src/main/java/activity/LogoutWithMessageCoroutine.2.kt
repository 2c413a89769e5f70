/*
 * Shows the result's message, if any, on the main dispatcher, then posts a TrsCounterLogoutEvent
 * with the cached TRS trade id. With a context it then opens MainActivity with type 3 and isSkip
 * true.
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

suspend fun LogoutWithMessageCoroutine(result: HttpResult<*>, context: Context?) {
    result.msg?.let {
        withContext(Dispatchers.Main) {
            ShowLogoutMessageCoroutine(it)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
