/*
 * Handles a forced logout. It shows the response message on the Main dispatcher when one exists,
 * posts a logout event carrying the cached trade id, and then opens MainActivity with type 3 and
 * isSkip true.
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

/**
 * 提示消息后退出登录并返回首页
 * @param result
 * @param context
 */
suspend fun SearchActivity.LogoutWithMessage(
    result: HttpResult<*>, context: Context?) {
    val msg = result.msg
    if (msg != null) {

        withContext(Dispatchers.Main) {
            ToastLogoutMessage(msg)
        }
    }

    // The event is posted regardless of context, so listeners learn of the logout even when no
    // screen is opened.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

    if (context == null) return
    val intent1 = Intent(context, MainActivity::class.java)
    intent1.putExtra("type", 3)
    intent1.putExtra("isSkip", true)
    context?.startActivity(intent1)
}
