package fragment

import activity.MainActivity

import android.content.Context
import android.content.Intent

import bean.HttpResult

import event.TrsCounterLogoutEvent

import app.UserCache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

class TrsLogoutCoroutine(
    private val result: HttpResult<*>,
    private val context: Context?,
) {

    suspend operator fun invoke() {
        // The message step runs only for a non-null msg, and on the main thread.
        result.msg?.let {
            withContext(Dispatchers.Main) { ShowMessageCoroutine(it).invoke() }
        }
        // Posted after the message step and even when context is null; it carries the current
        // trade id.
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        context?.startActivity(intent)
    }
}
