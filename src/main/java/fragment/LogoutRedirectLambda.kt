/*
 * Two logout paths that post an EventBus logout event and open MainActivity with extras type 3 and
 * isSkip true: a class invoked as a suspend function that also logs the result message and posts a
 * trade-specific event, and a factory returning a coroutine block that posts the plain counter
 * logout event.
 */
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
import utils.CommonUtils
import event.CounterLogoutEvent
import kotlinx.coroutines.CoroutineScope

/** Shows the result message, posts a logout event and opens MainActivity. */
class LogoutRedirectLambda(
  private val result: HttpResult<*>,
  private val context: Context?
) {
  suspend operator fun invoke() {
    // Logging is skipped when msg is null.
    result.msg?.let { message ->
      withContext(Dispatchers.Main) {
        CommonUtils.logDebug(message)
      }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // A null context returns here, after the event is already posted, so no activity starts.
    val intent = Intent(context ?: return, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
  }
}

/**
 * When context is null the block starts nothing and yields null; otherwise it yields Unit.
 */
fun logoutRedirectLambda(context: Context?): suspend CoroutineScope.() -> Unit? = {
        EventBus.getDefault().post(CounterLogoutEvent())
        context?.let { ctx ->
            val intent = Intent(ctx, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            ctx.startActivity(intent)
        }
    }
