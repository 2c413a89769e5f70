package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

fun code402Task(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    // With a null context only the event is posted; nothing starts.
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
