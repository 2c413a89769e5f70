package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal suspend fun LogoutEventCoroutine(
    result: HttpResult<*>,
    context: Context?,
) {
    result.msg?.let {
        // The toast must run on the main thread; a null msg skips it.
        withContext(Dispatchers.Main) {
            ToastMsgCoroutine(it)
        }
    }

    // The event still runs when msg or context is null; a null context skips only navigation.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (context == null) return
    val intent1 = Intent(context, MainActivity::class.java)
    intent1.putExtra("type", 3)
    intent1.putExtra("isSkip", true)
    context?.startActivity(intent1)
}
