/*
 * Posts a logout event, then opens the main screen with the same extras as HandleLogoutLambda, but
 * with no toast or trade id.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

class LogoutToMainLambda(
  private val context: Context?,
) {
  suspend operator fun invoke(): Unit? {
    EventBus.getDefault().post(CounterLogoutEvent())
    // A null context skips navigation and yields null.
    return context?.let {
      val intent = Intent(it, MainActivity::class.java)
      intent.putExtra("type", 3)
      intent.putExtra("isSkip", true)
      it.startActivity(intent)
    }
  }
}
