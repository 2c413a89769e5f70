/*
 * Builds a suspend block that hands any result message to showmessageCoroutine, posts a
 * TrsCounterLogoutEvent with the cached trade id, then opens MainActivity if a context exists.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal fun LogoutWithMessageCoroutine(result: HttpResult<*>, context: Context?): suspend CoroutineScope.() -> Unit? = {
    val msg = result.msg
    if (null != msg) {
        // withContext suspends until the main-thread block ends, so the message is handled before
        // the event is posted.
        withContext(Dispatchers.Main, showmessageCoroutine(msg))
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    context?.let {
        val intent = Intent(it, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        it.startActivity(intent)
    }
}
