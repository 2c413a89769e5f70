/*
 * Puts the password into a JSON body and runs the check call on the IO dispatcher. Then, on the
 * main thread, it saves the check and refreshes when the code is 1, and otherwise reloads the
 * trade data.
 */
package activity

import com.alibaba.fastjson.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TrsFirmBargainActivity.passwordLoginTask(activity: TrsFirmBargainActivity, password: String?) {
    val ssaPos = JSONObject().apply {
        put("password", password)
    }
    val result = withContext(Dispatchers.IO) {
        passwordLoginCall(activity, ssaPos)
    }
    if (result.code == 1) {
        withContext(Dispatchers.Main) {
            saveCheckAndRefreshTask(activity)
        }
    } else {
        withContext(Dispatchers.Main) {
            reloadTradeDataTask(activity)
        }
    }
}
