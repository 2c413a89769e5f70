/*
 * Announces a logout on the default event bus, then opens the main screen with type 3 and the skip
 * flag when a context exists.
 */
package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

/**
 * 登出并跳转主页面
 */
suspend fun LogoutRedirectCoroutine(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    // With a null context the event has already been posted; only navigation is skipped.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
