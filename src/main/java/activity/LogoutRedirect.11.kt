/*
 * Handles a result with code 1100201. It shows the result's message on the main thread and posts a
 * TrsCounterLogoutEvent carrying the cached trade id on the EventBus. It then starts MainActivity
 * with extras type 3 and isSkip true.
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

//res.code == 1100201
internal class LogoutRedirect(private val result: HttpResult<Any>, private val context: Context?) {

    suspend fun run() {

        result.msg?.let { msg ->
            withContext(Dispatchers.Main){
                ShowToast(msg)
            }
        }

        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        // With no context, the logout event is still posted but no activity is started.
        if (context == null) return
        val Intent = Intent(context, MainActivity::class.java)
        Intent.putExtra("type", 3)
        Intent.putExtra("isSkip", true)
        context?.startActivity(Intent)
    }

}
