package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.UserCache

/** 提示返回信息后发送 TRS 账号登出事件，并跳转主页 */
suspend fun trsLogoutRedirect(result: HttpResult<*>, context: Context?) {
    // The toast depends on msg being non-null. The logout event and redirect always follow.
    result.msg?.let {
        withContext(Dispatchers.Main) { showMessageToast(it) }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

    // Same extras as logoutRestart, so MainActivity handles both logouts alike.
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
