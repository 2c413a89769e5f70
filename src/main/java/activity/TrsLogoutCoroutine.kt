/*
 * Shows the result's message when there is one, posts a logout event carrying the cached trade id,
 * and then reopens MainActivity with type 3 and the skip flag set, as the counter logout does.
 */
package activity

import android.content.Context
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.UserCache
import org.greenrobot.eventbus.EventBus
/***
 * 退出登录
 */
suspend fun TrsLogoutCoroutine(t: HttpResult<*>, context: Context?) {
    if (t.msg != null) {
        withContext(Dispatchers.Main) {
            LogMsgCoroutine(t.msg)
        }
    }
    // The event is posted before the null-context check, so subscribers are told even when no
    // screen can open.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
