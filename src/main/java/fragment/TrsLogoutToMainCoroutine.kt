/*
 * Logs the result's message, posts a TrsCounterLogoutEvent carrying UserCache's Trs trade id, then
 * opens MainActivity with type 3 and isSkip true when a context exists.
 */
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

class TrsLogoutToMainCoroutine(
    private val result: HttpResult<*>,
    private val context: Context?
) {
    suspend operator fun invoke() {
        // The message is shown on the main thread before logging out
        result.msg?.let {
            // withContext suspends until the block finishes, so the message comes before the event
            // post.
            withContext(Dispatchers.Main) {
                ShowMessageCoroutine(it)()
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context != null) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            context.startActivity(intent)
        }
    }
}
