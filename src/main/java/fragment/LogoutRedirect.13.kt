package fragment

import activity.MainActivity

import android.content.Context
import android.content.Intent

import app.AppSession

import bean.HttpResult

import event.TrsCounterLogoutEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.ToastUtil

suspend fun logoutRedirect(
    httpResult: HttpResult<*>,
    context: Context?,
) {
    // The server message, if any, is shown on the main thread.
    if (httpResult.msg != null) {
        withContext(Dispatchers.Main) {
            ToastUtil.show(httpResult.msg)
        }
    }

    // Posted even when context is null; the navigation below then does nothing.
    EventBus.getDefault().post(TrsCounterLogoutEvent(AppSession.currentCounter()))

    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}
