/*
 * Posts a logout event, then opens MainActivity with type 3 and isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * 触发通用登出流程。
 */
class LogoutRedirectLambda(
    private val context: Context?
) {
    operator fun invoke() {
        // Runs before the null check, so subscribers get the event even when there is no context.
        EventBus.getDefault().post(CounterLogoutEvent())
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
