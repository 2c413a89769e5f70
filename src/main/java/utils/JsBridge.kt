package utils

import activity.LoginActivity
import activity.MainActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import bean.HttpResult
import com.tbruyelle.rxpermissions3.Permission
import com.meldatro.R
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import app.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.functions.Consumer
class JsBridge(val activity: FragmentActivity) {
    class PermissionCallback<T>(
        private val permissionNames: Array<String>,
        private val data: Any,
        private val jsBridge: JsBridge
    ) : Consumer<Permission> {
        override fun accept(permission: Permission) {
            // permissionNames must not be empty, because first() throws on an empty array. Only
            // the first name can start the upload.
            if (permission.name == permissionNames.first()) {
                AppLog.info("${permission.name} is granted.")
                // An empty JSON object means there is no picture data to handle
                if (data.toString() == "{}")
                    CommonUtils.logDebug("picture base64 is empty")
                else {
                    // The upload runs on the IO dispatcher in the activity's lifecycle scope, so
                    // it is cancelled when the activity is destroyed.
                    jsBridge.activity.lifecycleScope.launch(Dispatchers.IO) {
                        uploadCoroutine(jsBridge, data)
                    }

                }
            } else if (permission.c) {
                AppLog.info( "${permission.name} is denied. More info should be provided." )
            } else {
                AppLog.info( "${permission.name} is denied.")
            }
        }

    }
}

private suspend fun JsBridge.paramErrorCoroutine() {
    CommonUtils.logDebug("param error")
}

private suspend fun JsBridge.serverErrorCoroutine() {
    CommonUtils.logDebug("server error")
}

private suspend fun JsBridge.showResultMessageCoroutine(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}


private suspend fun JsBridge.resultToastCoroutine(result: HttpResult<*>){
    // Only code 1 uses the i0 string. Every other code logs the k0 string with the flag set.
    if (result.code == 1){
        CommonUtils.logDebug(CommonUtils.getString(activity, R.string.i0))
    }
    else{
        CommonUtils.instance.logWithFlag(CommonUtils.getString(activity, R.string.k0), true)
    }
}

private suspend fun Context?.startLoginCoroutine(result: HttpResult<*>){
    // A null context does nothing. The result code travels to LoginActivity under "code".
    this?.run {
        val newIntent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        newIntent.putExtras(bundle)
        startActivity(newIntent)
    }
}

private suspend fun Context?.logoutRestartCoroutine(){
    EventBus.getDefault().post(CounterLogoutEvent())
    val intent = Intent(this, MainActivity::class.java)
    // Both logout paths open MainActivity with type 3 and isSkip true, so keep these extras
    // matching.
    intent.putExtra("type", 3)
    intent.putExtra("isSkip",true)
    this?.startActivity(intent)
}

private suspend fun Context?.logoutWithMessageCoroutine(result: HttpResult<*>){
    // A null message is skipped. A present one is logged on the main dispatcher.
    result.msg?.let { msg -> withContext(Dispatchers.Main) { CommonUtils.logDebug(msg) } }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    val intent = Intent(this, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip",true)
    this?.startActivity(intent)
}

private suspend fun JsBridge.showStringCoroutine(s:String) {
    CommonUtils.logDebug(s)
}
