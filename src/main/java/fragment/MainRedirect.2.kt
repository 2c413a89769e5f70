package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

suspend fun MainRedirect(context: Context?){
    // The logout event is posted before MainActivity is started with type 3 and isSkip.
    EventBus.getDefault().post(CounterLogoutEvent())
    val intent = Intent(context,
        MainActivity::class.java)
    intent.putExtra("type",3)
    intent.putExtra("isSkip",true)
    context?.startActivity(intent)
}
