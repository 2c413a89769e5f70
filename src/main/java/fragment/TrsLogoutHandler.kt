/*
 * Handles a logout result from a coroutine by showing its message, posting a logout event with the
 * cached trade id, and reopening the main screen with type 3 and isSkip set.
 */
package fragment

import activity.MainActivity
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.UserCache
import utils.CommonUtils

suspend fun OptionFragment.TrsLogoutHandler(result: HttpResult<*>) {
    result.msg?.let {
        // The toast is moved onto the main thread because this suspend function may run on another
        // dispatcher.
        withContext(Dispatchers.Main) {
            CommonUtils.showToast(it)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

    context?.let {
        val intent = Intent(it, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        it.startActivity(intent)
    }
}
