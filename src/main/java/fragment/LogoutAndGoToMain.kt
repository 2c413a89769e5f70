/*
 * Posts a CounterLogoutEvent before the null check, so the event is sent even without a context.
 * Only then does it open MainActivity with type 3 and isSkip true.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun IpoDetailFragment.LogoutAndGoToMain(mContext: Context?){
    EventBus.getDefault().post(CounterLogoutEvent())
    if (mContext == null) return
    val intent = Intent(mContext, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    mContext?.startActivity(intent)
}
