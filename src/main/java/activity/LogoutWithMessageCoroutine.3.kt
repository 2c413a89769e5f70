/*
 * Shows the result's message if there is one, posts a TrsCounterLogoutEvent, then opens
 * MainActivity with type 3 and isSkip true.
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

suspend fun logoutWithMessageCoroutine(result: HttpResult<out Any?>?, context: Context?)
{
    // result must not be null or !! throws; a null msg skips the switch to the main dispatcher.
    result!!.msg?.let{ msg->
        withContext(Dispatchers.Main) {showMessageToastCoroutine(msg)}
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
