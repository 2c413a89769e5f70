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

suspend fun trsLogoutRedirect(result: HttpResult<*>, context: Context?){
    // The message is shown on the main thread only when msg is non-null.
    result.msg?.let {
        withContext(Dispatchers.Main) {
            toastMessage(it)
        }
    }
    // Built with the cached trade id and sent even when context is null.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
