/*
 * Handles a forced logout by passing any server message to CommonUtils.logDebug and posting a
 * TrsCounterLogoutEvent with the cached trade id. It then opens MainActivity with type 3 and
 * isSkip set.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils

suspend fun LogoutAndRedirectAction(result: HttpResult<out Any>, context: Context?) {
    if (result.msg!= null) {
        withContext(Dispatchers.Main) { CommonUtils.logDebug(result.msg) }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // 跳转首页
    val toMain = Intent(context ?: return, MainActivity::class.java)
    toMain.putExtra("type", 3)
    toMain.putExtra("isSkip", true)
    context?.startActivity(toMain)
}
