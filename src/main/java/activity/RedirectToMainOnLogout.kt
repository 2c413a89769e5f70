/*
 * Posts CounterLogoutEvent, then opens MainActivity with type 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

fun redirectToMainOnLogout(context: Context?) {
    // Posted before the null check, so listeners get it even without a context.
    EventBus.getDefault().post(CounterLogoutEvent())

    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
