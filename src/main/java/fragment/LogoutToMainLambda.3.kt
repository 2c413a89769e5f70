package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

internal fun logoutToMain(ctx: Context?): Unit {
    // The logout event is posted before MainActivity opens with type 3 and isSkip.
    EventBus.getDefault().post(CounterLogoutEvent())
    val intentLogin = Intent(ctx, MainActivity::class.java)
    intentLogin.putExtra("type", 3)
    intentLogin.putExtra("isSkip", true)
    ctx?.startActivity(intentLogin)
}
