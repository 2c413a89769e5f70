/*
 * Logs the result's message on the main thread when present, posts a logout event for the cached
 * trade id, then opens MainActivity with type 3 and isSkip set.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun logoutRedirectTask(result: HttpResult<*>, context: Context?): Unit? {
    val msg = result.msg
    msg?.apply {
        // Show the server message on the main thread before leaving
        withContext(Dispatchers.Main) { this@apply.showMessageTask() }
    }
    // The event is posted even when context is null, which only skips the navigation and returns
    // null.
    EventBus.getDefault()
        .post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    return context?.run {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        startActivity(intent)
    }
}
