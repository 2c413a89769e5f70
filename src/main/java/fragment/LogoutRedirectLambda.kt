package fragment

import activity.MainActivity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

class LogoutRedirectLambda(private val context: Context?) : () -> Unit {
    override fun invoke() {
        // Posted before the null check, so the logout event fires even without a context.
        EventBus.getDefault().post(CounterLogoutEvent())
        context?.let { ctx ->
            val intent = Intent(ctx, MainActivity::class.java).apply {
                // MainActivity receives type 3 with isSkip true.
                putExtra("type", 3)
                putExtra("isSkip", true)
            }
            ctx.startActivity(intent)
        }
    }
}
