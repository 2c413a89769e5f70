/*
 * Passes a result's msg, when it is not null, to ShowMessageLambda on the main dispatcher. Then it
 * posts a TrsCounterLogoutEvent carrying UserCache's trade id on the default EventBus, and finally
 * starts MainActivity with type 3 and isSkip true.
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

internal class LogoutRedirectLambda(val result: HttpResult<Any>, val context: Context) {
    suspend fun invoke() {

        result.msg?.apply {
            withContext(Dispatchers.Main) {
                ShowMessageLambda(this@apply).invoke()
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        Intent(context, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
        }.also { context?.startActivity(it) }//回到首頁
    }
}
