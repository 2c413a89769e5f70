/*
 * Shows the result's message on the main thread, posts a logout event carrying the trade id from
 * UserCache, then reopens MainActivity with type 3 and isSkip true. The event is posted even when
 * context is null; only the navigation is skipped.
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

class LogoutAndRestartCoroutine(private val result: HttpResult<*>,private val context: Context?) {

    suspend operator fun invoke(){
        result.msg?.let {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(it)
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
