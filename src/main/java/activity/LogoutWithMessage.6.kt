/*
 * Logs the response message on the main dispatcher when there is one. It then posts a logout event
 * carrying the current trade id read from UserCache, and opens MainActivity with type 3 and isSkip
 * set when a context is given. It suspends, so it must be called from a coroutine.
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

class LogoutWithMessage(
    private val result: HttpResult<*>,
    private val context: Context?
) {
    suspend operator fun invoke() {
        // 退出登录
        val msg = result.msg
        if (msg != null) {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(msg)
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context != null) {
            val mainIntent = Intent(context, MainActivity::class.java)
            mainIntent.putExtra("type", 3)
            mainIntent.putExtra("isSkip", true)
            context.startActivity(mainIntent)
        }
    }
}
