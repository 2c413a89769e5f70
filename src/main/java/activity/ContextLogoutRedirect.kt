/*
 * Posts a CounterLogoutEvent, then opens MainActivity with type 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun Context?.LogoutRedirect() {
	// Posted even when the receiver is null.
	EventBus.getDefault().post(CounterLogoutEvent())
	this?.let {
		val resultIntent = Intent(it, MainActivity::class.java)
		resultIntent.putExtra("type", 3)
		resultIntent.putExtra("isSkip", true)
		it.startActivity(resultIntent)
	}
}
