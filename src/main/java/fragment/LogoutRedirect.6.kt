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

suspend fun LogoutRedirect(result: HttpResult<*>,context: Context?){
    // The message is logged on the main thread before the logout event fires.
    result.msg?.let { withContext(Dispatchers.Main) { CommonUtils.logDebug(it) } }
    // The event carries the trade id currently held in UserCache; the MainActivity extras match
    // MainRedirect.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    val intent = Intent(context,
        MainActivity::class.java)
    intent.putExtra("type",3)
    intent.putExtra("isSkip",true)
    context?.startActivity(intent)
}
