/*
 * Posts a CounterLogoutEvent on the default EventBus, then opens MainActivity with type 3 and
 * isSkip true when a context exists.
 */
package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

class PaymentRequiredHandler(
    private val context: Context?
) {

    operator fun invoke(): Unit? {
        EventBus.getDefault().post(CounterLogoutEvent())
        // With a null context the event is still posted, but null is returned instead of Unit.
        val context = context ?: return null
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
        }
        context.startActivity(intent)
        return Unit
    }
}
