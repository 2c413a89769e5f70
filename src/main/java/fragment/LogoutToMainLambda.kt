/*
 * Posts a CounterLogoutEvent and, when a context is present, starts MainActivity with type 3 and
 * isSkip true; the class and the top-level function run the same steps.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

class LogoutToMainLambda(
    private val context: Context?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        EventBus.getDefault().post(CounterLogoutEvent())
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}

/**
 * Same steps as LogoutToMainLambda in a plain function that needs no coroutine; a null context
 * still gets the event posted.
 */
internal fun logoutToMain(ctx: Context?): Unit {
    EventBus.getDefault().post(CounterLogoutEvent())
    if (ctx == null) return
    val intentLogin = Intent(ctx, MainActivity::class.java)
    intentLogin.putExtra("type", 3)
    intentLogin.putExtra("isSkip", true)
    ctx?.startActivity(intentLogin)
}
