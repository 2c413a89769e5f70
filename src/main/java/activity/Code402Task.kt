package activity

import android.content.Context
import android.content.Intent

import event.CounterLogoutEvent

import org.greenrobot.eventbus.EventBus

fun code402Task(context: Context?) {
    EventBus.getDefault().post(CounterLogoutEvent())
    // The intent is built even for a null context, but only started when non-null.
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
