/*
 * Posts a counter logout event, then opens MainActivity with a type extra of 3 and isSkip set to
 * true when a context exists.
 */
package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

internal class LogoutAndOpenMainAction(private val context: Context?) {

    operator fun invoke(): Unit? {
        EventBus.getDefault().post(CounterLogoutEvent())
        // The event is already posted, so a null context only skips the navigation.
        if (context == null) return null
        return Intent(context, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
        }.let { intent ->
            context?.startActivity(intent)
        }
    }
}
