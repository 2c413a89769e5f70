package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * CounterLogoutEvent is posted even with a null context; only starting MainActivity is skipped.
 */
fun logoutRedirectLambda(context: Context?): suspend CoroutineScope.() -> Unit? = {
        EventBus.getDefault().post(CounterLogoutEvent())
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
