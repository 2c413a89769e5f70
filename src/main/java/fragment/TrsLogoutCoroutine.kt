/*
 * Handles a trade-session logout. The result's message, if any, goes to the logger on the main
 * thread. A TrsCounterLogoutEvent carrying UserCache.getTrsTradeId() is then posted, and
 * MainActivity is started with type 3 and isSkip true when a context exists. trsLogout does the
 * same but logs directly instead of through ErrorToastCoroutine.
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

/**
 * 交易登出相关操作
 */
suspend fun TrsLogoutCoroutine(
    result: HttpResult<*>,
    context: Context?
) {
    result.msg?.let {
        withContext(Dispatchers.Main) {
            ErrorToastCoroutine(it)
        }
    }
    // Posted even when the context is null, so listeners learn of the logout without any
    // navigation.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    context?.let {
        val intent = Intent(it, MainActivity::class.java)
        intent.putExtra("type",3)
        intent.putExtra("isSkip",true)
        it.startActivity(intent)
    }
}

suspend fun trsLogout(result: HttpResult<*>, context: Context?) {
    result.msg?.let {
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(it)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip",true)
    context?.startActivity(intent)
}
