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

// Trs 登出 → Toast + 登出事件 + 跳转主页
class TrsLogoutToMainCoroutine(
    private val result: HttpResult<Any>,
    private val context: Context?
) {
    suspend operator fun invoke() {
        // Skipped when msg is null. Otherwise runs on Main before the logout event is posted.
        result.msg?.let {
            withContext(Dispatchers.Main) { ToastMessageCoroutine(it).invoke() }
        }

        // Carries the current Trs trade id. It is posted even with a null context, where only
        // startActivity is skipped.
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
