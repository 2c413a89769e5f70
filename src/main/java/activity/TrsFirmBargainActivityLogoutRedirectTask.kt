/*
 * Posts a CounterLogoutEvent to EventBus, even when the context is null. Then, only if a context
 * is given, it opens MainActivity with type 3 and isSkip set.
 */
package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

suspend fun TrsFirmBargainActivity.logoutRedirectTask(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
