/*
 * Posts a CounterLogoutEvent, then starts MainActivity with type 3 and isSkip true if a context
 * exists.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

class OptionLandActivityQCB(
	private val context: Context?
) {
	suspend operator fun invoke() {
		// The event is posted before the null check, so it is sent even without a context.
		EventBus.getDefault().post(CounterLogoutEvent())
		if (context == null) return
		val intent = Intent(context, MainActivity::class.java)
		intent.putExtra("type", 3)
		intent.putExtra("isSkip", true)
		if (context != null) {
			context.startActivity(intent)
		}
	}
}
