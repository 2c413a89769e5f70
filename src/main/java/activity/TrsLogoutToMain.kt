/*
 * Logs the result's message, posts a TrsCounterLogoutEvent carrying UserCache's Trs trade id, then
 * opens MainActivity with type 3 and isSkip true, returning Unit once started and null when
 * context is null.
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

class TrsLogoutToMain(private val result: HttpResult<*>,
                      private val context: Context?) {
    suspend fun run(): Unit? {
        val msg = result.msg
        if (msg != null) {
            // The log call runs on the main dispatcher, and run suspends until it finishes, so the
            // event is always posted after the message.
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(msg)
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context == null) return null
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        if (context != null) {
            context.startActivity(intent)
            return Unit
        }
        return null
    }
}
