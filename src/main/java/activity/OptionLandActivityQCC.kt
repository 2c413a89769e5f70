/*
 * Logs the result's msg on the main dispatcher, posts a TrsCounterLogoutEvent, then starts
 * MainActivity with type 3 and isSkip true when a context exists.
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

class OptionLandActivityQCC(
	private val result: HttpResult<*>,
	private val context: Context?
) {
	suspend operator fun invoke() {
		// A null msg only skips the logging step, and the event and navigation still run.
		result.msg?.let {
			val qc = OptionLandActivityQCCA(it)
			withContext(Dispatchers.Main) {
				qc.invoke()
			}
		}
		// The event carries the current trade id from UserCache.
		EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
		if (context == null) return
		val intent = Intent(context, MainActivity::class.java)
		intent.putExtra("type", 3)
		intent.putExtra("isSkip", true)
		if (context != null) {
			context.startActivity(intent)
		}
	}
}
