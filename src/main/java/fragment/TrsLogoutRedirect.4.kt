package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.UserCache

private suspend fun TrsLogoutRedirect(result: HttpResult<*>, context: Context?) {
    val msg = result.msg
    if (msg != null) {
        // A null msg is skipped; a non-null one is shown on the main dispatcher.
        withContext(Dispatchers.Main) {
            ShowMessageAction(msg)
        }
    }
    // The event is posted whether or not context is null.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    context?.let {
        val intent = Intent(it, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        it.startActivity(intent)
    }
}
