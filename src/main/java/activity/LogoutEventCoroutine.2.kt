/*
 * Handles a logout result in order: it logs the server message if there is one, posts
 * TrsCounterLogoutEvent with the cached trade id, then opens MainActivity with type 3 and isSkip
 * set to true.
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

suspend fun LogoutEventCoroutine(result: HttpResult<*>, activity: Context?) {
    // The message is handed over on the main dispatcher
    val msg = result.msg
    if (msg != null) {
        withContext(Dispatchers.Main) {
            ToastMessageCoroutine(msg)
        }
    }

    // The event is still posted when the message is null or no context is given, and only after
    // the message step has finished.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

    activity?.apply {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        startActivity(intent)
    }
}
