/*
 * Posts a counter logout event, then opens the main screen with type 3 and the isSkip flag set.
 */
package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

/**
 * 登出跳转
 */
fun logoutRedirect(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())

    // The event is posted even when no context is given.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
