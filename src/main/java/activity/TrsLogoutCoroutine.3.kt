/*
 * Handles a Trs logout by logging the result message, posting a TrsCounterLogoutEvent with the
 * cached Trs trade id, and then reopening MainActivity with type 3 and isSkip true.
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

class TrsLogoutCoroutine(private val result: HttpResult<*>, 
    private val context: Context?) {
    
    suspend fun run() {
        // When msg is null this step is skipped; otherwise logging runs on Dispatchers.Main, and
        // run suspends until it finishes.
        result.msg?.let {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(it)
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context != null) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            context.startActivity(intent)
        }
    }
}
