package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun MainRedirect(context: Context?): Unit? {
    // The logout event is posted even when context is null and no screen opens.
    EventBus.getDefault().post(CounterLogoutEvent())
    //去首页
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    return context?.let{ mContext -> mContext.startActivity(intent) }
}
