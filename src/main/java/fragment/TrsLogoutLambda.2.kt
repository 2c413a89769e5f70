package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import app.UserCache
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class TrsLogoutLambda(
    private val result: HttpResult<*>,
    private val context: Context?
) {
    /**
     * Order: the message, when present, goes to the main thread first, then the event call, then
     * the screen.
     */
    suspend fun invoke() {
        result.msg?.let { msg ->
            withContext(Dispatchers.Main) {
                ShowMessageLambda(msg).invoke()
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        // The event call has already run when this returns on a null context.
        if (context == null) return

        context.startActivity(intent)
    }
}
