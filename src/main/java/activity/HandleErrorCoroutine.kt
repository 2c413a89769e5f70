/*
 * Handles an error result: shows its message on the main dispatcher, posts a trading-counter
 * logout event with the cached trade id, then opens MainActivity with type 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal suspend fun handleErrorCoroutine(result: HttpResult<Any>, context: Context?) {
    result.msg?.let {
        withContext(Dispatchers.Main) {
            showMessageCoroutine(it)
        }
    }
    // The event is posted even with a null context; only the navigation is skipped.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    context?.let {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context.startActivity(intent)
    }
}
