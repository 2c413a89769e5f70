/*
 * Handles a logout result: any server message goes to ShowLoginErrorToast on Main, and a
 * TrsCounterLogoutEvent with the current trade id is always posted. Only with a non-null context
 * is MainActivity then started with type 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class LogoutRedirectCoroutine(
    private val result: HttpResult<*>,
    private val context: Context?,
) {
    suspend operator fun invoke() {
        result.msg?.let {
            withContext(Dispatchers.Main) { ShowLoginErrorToast(it)() }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
