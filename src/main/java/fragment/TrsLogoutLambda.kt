package fragment

import activity.MainActivity

import android.content.Context
import android.content.Intent

import bean.HttpResult

import event.TrsCounterLogoutEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import app.UserCache

private suspend fun TrsLogoutLambda(it: HttpResult<*>, context: Context?) {
    // The message goes out on the main thread before the logout event.
    it.msg?.let { m -> withContext(Dispatchers.Main) { ToastMessageLambda(m) } }
    // The event carries the current trade id.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(
        intent
    )
}
