/*
 * Posts a CounterLogoutEvent to the default EventBus, then opens MainActivity with type 3 and
 * isSkip true, but only when a context is given.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

internal suspend fun LogoutRedirectCoroutine(mContext: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    if (mContext == null) return
    val content = Intent(mContext, MainActivity::class.java)
    content.putExtra("type", 3)
    content.putExtra("isSkip", true)
    mContext?.startActivity(content)
}
