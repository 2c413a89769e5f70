/*
 * Logs the result message on the main thread if one is present, then posts a logout event carrying
 * the cached trade id. Finally it opens MainActivity with type 3 and isSkip set.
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

/**
 * 展示Msg后跳转至MainActivity
 */
suspend fun ResultMsgSkipLambda(result: HttpResult<*>, context: Context?) {
    result.msg?.let {
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(it)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    // With a null context it returns here, after the logout event has already been posted.
    val intent = Intent(context ?: return, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
