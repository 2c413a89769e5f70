/*
 * Handles a logout reply in three steps. It shows the result's message on the main dispatcher when
 * there is one, posts a TrsCounterLogoutEvent with the cached trade id, then opens MainActivity
 * with type 3 and isSkip true.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import app.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class LogoutWithMessageCoroutine(
    private val result: HttpResult<*>,
    private val context: Context?
) {
    suspend operator fun invoke() {
        result.msg?.let {
            withContext(Dispatchers.Main) { ShowMessageCoroutine(it).invoke() }
        }

        // Posted even when context is null, so subscribers learn of the logout although no
        // navigation follows.
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

        context?.let {
            val intent = Intent(it, MainActivity::class.java).apply {
                putExtra("type", 3)
                putExtra("isSkip", true)
            }
            it.startActivity(intent)
        }
    }
}
