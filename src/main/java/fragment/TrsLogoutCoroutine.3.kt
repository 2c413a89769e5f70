package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils

/**
 * 登出处理（1100201）
 */
class TrsLogoutCoroutine(
    private val result: HttpResult<*>,
    private val context: Context?
) {
    suspend fun run() {
        // Only a non-null msg is logged, and on Main.
        result.msg?.let {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(it)
            }
        }
        // The event always carries the current trs trade id, even with a null context. It then
        // opens MainActivity with the same extras as the 402 path.
        EventBus.getDefault()
            .post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context != null) {
            val mainIntent = Intent(context, MainActivity::class.java)
            mainIntent.putExtra("type", 3)
            mainIntent.putExtra("isSkip", true)
            context.startActivity(mainIntent)
        }
    }
}
