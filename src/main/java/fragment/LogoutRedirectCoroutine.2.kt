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

class LogoutRedirectCoroutine(
    private val result: HttpResult<*>,
    private val context: Context?
) {
    suspend fun run() {
        // Steps run in order: message, event, then navigation. A null msg skips only the message.
        result.msg?.let {
            withContext(Dispatchers.Main) { NotifyMessageToastCoroutine(it).run() }
        }
        // The trade id is read from UserCache when the event is posted.
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        context?.let {
            val intent = Intent(it, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            it.startActivity(intent)
        }
    }
    private class NotifyMessageToastCoroutine(private val msg: String) {
        fun run() = CommonUtils.logDebug(msg)
    }
}
