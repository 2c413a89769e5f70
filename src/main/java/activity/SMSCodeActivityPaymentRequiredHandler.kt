/*
 * Posts a CounterLogoutEvent even when there is no context, then, if a context is given, starts
 * MainActivity with type 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

fun PaymentRequiredHandler(
    mActivity: Context?,
) {
    EventBus.getDefault().post(CounterLogoutEvent())
    if (mActivity == null) return
    val intent2 = Intent(mActivity, MainActivity::class.java)
    intent2.putExtra("type", 3)
    intent2.putExtra("isSkip", true)
    mActivity?.startActivity(intent2)
}
