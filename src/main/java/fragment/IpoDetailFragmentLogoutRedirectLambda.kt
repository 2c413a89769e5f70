/*
 * Handles a forced logout in three steps: the result's message, if any, is shown on the main
 * thread; a TrsCounterLogoutEvent with the cached trade id is posted; then MainActivity is
 * started.
 */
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

internal suspend fun IpoDetailFragment.LogoutRedirectLambda(
    it: HttpResult<Any>,
    context: Context?
) {
    it.msg?.let { msg ->
        withContext(Dispatchers.Main) {
            ShowMessageLambda(msg)
        }
    }
    // This is posted before the null check, so subscribers hear of the logout even without a
    // context.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

    if (context == null) return
    val intent = Intent(
        context,
        MainActivity::class.java
    )
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
