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

class LogoutRedirectLambda(
    private val result: HttpResult<*>,
    private val context: Context?
) {

    /**
     * Posts the logout event even when the context is null.
     */
    suspend fun invoke() {
        val msg = result.msg
        if (msg != null) {
            withContext(Dispatchers.Main) {
                ToastMessageLambda(msg).invoke()
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.trsTradeId))
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
        }
        // With a null context the intent is still built, but no activity starts.
        context?.startActivity(intent)
    }
}
