package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import app.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils

class LogoutWithMessage(
    private val result: HttpResult<*>, private val context: Context?
) {
    suspend operator fun invoke(): Unit? {
        result.msg?.let { message ->
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(message)
            }
        }
        // This is posted before the launch, even with a null context, and carries the cached trade
        // id.
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        val intent = Intent(context, MainActivity::class.java).also {
            it.putExtra("type", 3)
            it.putExtra("isSkip", true)
        }
        return context?.startActivity(intent)
    }
}
