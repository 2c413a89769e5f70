package fragment

import activity.MainActivity

import android.content.Context
import android.content.Intent

import bean.HttpResult

import event.TrsCounterLogoutEvent

import app.UserCache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * Logout with message display from coroutine.
 */
suspend fun LogoutWithMessageCoroutine(httpResult: HttpResult, context: Context?) {
    val msg = httpResult.msg
    if (msg != null) {
        // A null msg skips this; otherwise the message step finishes on Main before the logout
        // event is posted.
        withContext(Dispatchers.Main) {
            ShowMessageCoroutine(msg)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // Without a context only the navigation is skipped.
    val ctx = context ?: return
    val intent = Intent(ctx, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    ctx.startActivity(intent)
}
