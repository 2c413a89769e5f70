/*
 * Handles a TRS logout: passes the result message to CommonUtils.logDebug on the main thread,
 * posts a TrsCounterLogoutEvent with the cached TRS trade id, then reopens MainActivity with type
 * 3.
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
import utils.CommonUtils

suspend fun LogoutCoroutine(result: HttpResult<*>, context: Context?){

    result.getMsg()?.let {
        withContext(Dispatchers.Main){
            CommonUtils.logDebug(it)
        }
    }
    // Posted before the null check, so subscribers learn of the logout even without a context.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (context == null) return
    val intent= Intent(context, MainActivity::class.java)
    intent.putExtra("type",3)
    intent.putExtra("isSkip",true)
    context?.startActivity(intent)
}
