/*
 * Shows the result's msg on Dispatchers.Main when it is non-null, posts a TrsCounterLogoutEvent
 * carrying the cached trade id, then starts MainActivity with type 3 and isSkip true.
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

suspend fun AddWarnActivity.handleTrsLogoutCoroutine(
    res: HttpResult<*>,
    context: Context?,
) {
    res.msg?.let {
        withContext(Dispatchers.Main) {
            showMessageCoroutine(it)
        }
    }
    // This and the intent run on the caller's dispatcher; quoteFetchCoroutine already calls this
    // inside Dispatchers.Main.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

    context?.apply {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        startActivity(intent)
    }
}
