package fragment

import activity.MainActivity

import android.content.Context
import android.content.Intent

import app.UserCache

import bean.HttpResult

import event.TrsCounterLogoutEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

suspend fun TrsLogoutRedirect(result: HttpResult<*>, context: Context?){
    result.msg?.let {
        // A null msg skips the message; otherwise it runs on the main thread.
        withContext(Dispatchers.Main) {
            ToastMessage(it)
        }
    }
    // The trade id is read at call time, before navigation.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
