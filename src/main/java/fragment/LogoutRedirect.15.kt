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

/**
 * Any server message is toasted on the main thread first. The logout event is always posted, but
 * nothing starts when context is null.
 */
suspend fun TradeTRSAccountFragment.LogoutRedirect(result: HttpResult<*>, context: Context?) {
    result.msg?.let { message ->
        withContext(Dispatchers.Main) {
            ShowToastCoroutine(message)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
