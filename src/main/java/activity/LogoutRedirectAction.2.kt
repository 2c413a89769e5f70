/*
 * For a logout result, run logs any server message, posts a TrsCounterLogoutEvent carrying the
 * cached trade id, then opens MainActivity when a context exists.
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

class LogoutRedirectAction(
    private val result: HttpResult<*>,
    private val context: Context?
) {
  suspend fun run() {
    // The server message is handled on the main thread before redirecting
    result.msg?.let {
      withContext(Dispatchers.Main) {
        LogMessageAction(it).run()
      }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // The event is posted before this check, so subscribers still learn of the logout without a
    // context.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
  }
}
