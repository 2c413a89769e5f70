/*
 * Logs the result's msg when present, posts a TrsCounterLogoutEvent with the cached Trs trade id,
 * then starts MainActivity with type 3 and isSkip true.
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

import utils.CommonUtils

internal suspend fun handleLogoutError(
    result: HttpResult<*>,
    context: Context,
) {
    result.msg?.let {
        // Only the log call is moved to Dispatchers.Main.
        withContext(Dispatchers.Main) { CommonUtils.logDebug(it) }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    val intent = Intent(context, MainActivity::class.java).apply {
        putExtra("type", 3)
        putExtra("isSkip", true)
    }
    context?.startActivity(intent)
}
