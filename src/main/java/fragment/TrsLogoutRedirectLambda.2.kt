/*
 * Builds a coroutine block for a logout result. It shows the result message on the main
 * dispatcher, then posts a logout event carrying the cached trade id. Last, it opens MainActivity
 * if a context was given.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.UserCache

/**
 * A null msg skips only the message; the event is still posted, and the redirect still runs when a
 * context is given.
 */
fun trsLogoutRedirectLambda(result: HttpResult<*>, context: Context?): suspend CoroutineScope.() -> Unit? = {
        result.msg?.let { msg ->
            withContext(Dispatchers.Main, showMessageLambda(msg))
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        context?.let { ctx ->
            val intent = Intent(ctx, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            ctx.startActivity(intent)
        }
    }
