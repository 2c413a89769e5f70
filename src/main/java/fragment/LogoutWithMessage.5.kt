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

internal suspend fun logoutWithMessage(result: HttpResult<*>, context: Context?): Unit? {
    // log msg
    result.msg?.let {
        // Shown on the main thread; a null msg skips it entirely.
        withContext(Dispatchers.Main) {
            showText(it)
        }
    }
    // Posted after the message and regardless of context; a null context starts nothing.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // Create Intent
    val intent = Intent(context, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
    }
    return context?.startActivity(intent)
}
