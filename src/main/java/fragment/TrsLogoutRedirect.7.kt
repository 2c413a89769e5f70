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

suspend fun TrsLogoutRedirect(result: HttpResult<*>, context: Context?): Unit? {
    // A null msg shows no toast; the toast itself runs on the main dispatcher.
    result.msg?.apply {
        withContext(Dispatchers.Main){
            ShowMessage(this@apply)
        }
    }
    // Posted regardless of context; a null context skips only the activity launch.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    val intent = Intent(
        context,
        MainActivity::class.java
    )
    intent.putExtra("type", 3)
    intent.putExtra("isSkip",true)
    return context?.startActivity(intent)
}
