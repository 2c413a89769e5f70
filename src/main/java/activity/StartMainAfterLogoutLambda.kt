/*
 * Posts a CounterLogoutEvent and then, if a context exists, opens MainActivity with type 3 and
 * isSkip true.
 */
package activity

import android.content.Context
import android.content.Intent
import event.CounterLogoutEvent
import org.greenrobot.eventbus.EventBus

internal class StartMainAfterLogoutLambda(
    private val context: Context?
) {
    suspend fun invoke() {
        EventBus.getDefault().post(CounterLogoutEvent())
        // The event is posted before this check, so it goes out even when the context is null.
        if (context == null) return
        val launch = Intent(context, MainActivity::class.java)
        launch.putExtra("type", 3)
        launch.putExtra("isSkip", true)
        context?.startActivity(launch)
    }
}
