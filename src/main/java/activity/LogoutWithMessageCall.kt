/*
 * Shows the server message if present, then posts a logout event carrying the cached trade id.
 * After that it opens MainActivity with type 3 and isSkip.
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
 * 根据msg弹窗提示，跳转主首页
 */
internal suspend fun LogoutWithMessageCall(rep: HttpResult<*>, context: Context?) {
    rep.msg?.let {
        // When FetchDetailCall calls this, it is already on Main, so this switch changes nothing
        // there.
        withContext(Dispatchers.Main) {
            ShowMessageCall(it)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
