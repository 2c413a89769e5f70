/*
 * Posts a trading logout event with the cached trade id. If there is a context, it then reopens
 * MainActivity with type 3 and isSkip set. Any server message is first handed to showMessage on
 * the main dispatcher.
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

suspend fun Context?.logoutWithMessage(resultData: HttpResult<*>) {
    val msg = resultData.msg
    if (msg != null) {
        withContext(Dispatchers.Main) {
            showMessage(msg)
        }
    }
    // The event is posted before the null check, so it goes out even with no context.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (this == null) return
    val intent = Intent(this, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    this?.startActivity(intent)
}
