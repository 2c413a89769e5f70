/*
 * Handles a logged-out trading session by showing the server message, posting a logout event with
 * the trade id, then opening the main screen.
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

class HandleLogoutLambda(
  private val result: HttpResult<*>,
  private val context: Context?,
) {
  suspend operator fun invoke(): Unit? {
    result.msg?.let {
      // Only the toast switches to the main dispatcher. The event post and the activity start run
      // on the caller's context.
      withContext(Dispatchers.Main) {
        ShowToastLambda(it)()
      }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // With a null context, only the toast and event happen and null is returned.
    return context?.let {
      val intent = Intent(it, MainActivity::class.java)
      intent.putExtra("type", 3)
      intent.putExtra("isSkip", true)
      it.startActivity(intent)
    }
  }
}
