/*
 * Three logout redirects: each posts a logout event on EventBus, then, when a context is
 * available, starts MainActivity with extras type 3 and isSkip true. The HttpResult extension also
 * handles the result message on the main dispatcher first and posts TrsCounterLogoutEvent carrying
 * the cached trade id. The class and the top-level function post CounterLogoutEvent instead.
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
import event.CounterLogoutEvent

/**
 * 异步地提示登出消息、发送登出事件，并重定向到主页面
 * @param result 登出结果，包含登出原因消息
 */
suspend fun Context?.logoutRedirectCoroutine(result: HttpResult<*>): Unit? {
    result.msg?.run {
        // Runs on Dispatchers.Main and is skipped entirely when msg is null.
        withContext(Dispatchers.Main) {
            this@run.toastMessageCoroutine()
        }
    }

    // Posted even when the receiver context is null.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

    // Yields null for a null context, otherwise Unit from startActivity.
    return this?.run {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        this.startActivity(intent)
    }
}

class LogoutRedirectCoroutine(
    private val context: Context?
) {
    suspend operator fun invoke() {
        EventBus.getDefault().post(CounterLogoutEvent())

        context?.let {
            val intent = Intent(it, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)

            it.startActivity(intent)
        }
    }
}

suspend fun logoutRedirectCoroutine(context: Context?){
    EventBus.getDefault()
        .post(CounterLogoutEvent())
    // A null context returns here, after the event has already been posted.
    val intent = Intent(context ?: return, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
