/*
 * Shows the result's message on the main thread, posts a TrsCounterLogoutEvent carrying
 * UserCache's trade id, then opens MainActivity with type 3 and isSkip true.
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

suspend fun Context?.LogoutAndRestart(result: HttpResult<*>) {
	// A null msg skips the message step.
	result.msg?.let {
		withContext(Dispatchers.Main) {
			ShowMessage(it)
		}
	}
	EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
	if (this == null) return
	val resultIntent = Intent(this, MainActivity::class.java)
	resultIntent.putExtra("type", 3)
	resultIntent.putExtra("isSkip", true)
	this?.startActivity(resultIntent)
}
