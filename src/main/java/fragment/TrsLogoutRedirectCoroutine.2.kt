package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.UserCache

class TrsLogoutRedirectCoroutine(
    private val response: HttpResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        response.msg?.let {
            // This waits on the main thread for the message to finish before the event and the
            // navigation; a null message is skipped.
            withContext(Dispatchers.Main, ShowMessageCoroutine(it))
        }
        // The trade id is read at posting time, before navigation starts.
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        return context?.startActivity(intent)
    }
}
