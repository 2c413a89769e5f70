/*
 * Handles a forced logout. It logs the result message on the main thread when there is one and
 * posts a TrsCounterLogoutEvent carrying the cached trade id. Then, if a context is given, it
 * opens MainActivity with type 3 and isSkip set.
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

suspend fun ForceLogoutHandler(
    httpResult: HttpResult<*>,
    mActivity: Context?,
) {
    httpResult.msg?.let {
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(it)
        }
    }
    EventBus.getDefault()
        .post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (mActivity == null) return
    val intent2 = Intent(mActivity, MainActivity::class.java)
    intent2.putExtra("type", 3)
    intent2.putExtra("isSkip", true)
    mActivity?.startActivity(intent2)
}
