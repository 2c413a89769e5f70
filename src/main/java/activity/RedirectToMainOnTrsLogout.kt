/*
 * Shows the result's msg, posts TrsCounterLogoutEvent carrying UserCache's trade id, then opens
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

suspend fun redirectToMainOnTrsLogout(result: HttpResult<*>, context: Context?) {
    val msg = result.msg
    if (msg != null) {
        // The message goes through Dispatchers.Main; a null msg skips it.
        withContext(Dispatchers.Main) {
            showMessageToast(msg)
        }
    }

    // Posted before the context check, so a null context still sends it.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
