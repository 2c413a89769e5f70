/*
 * Checks a trade password for TrsFirmBargainActivity. It sends the password with checkTrade 1
 * through ApiCallHandler on the IO dispatcher. Then, on the main thread, it updates the bargain
 * button when the code is 1 and refreshes the bargain state otherwise.
 */
package activity

import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PasswordLoginFlow(
    private val password: String,
    private val activity: TrsFirmBargainActivity,
) {

    suspend fun run() {
        val params = JSONObject().apply {
            put("password", password)
            put("checkTrade",1)
        }
        val res = withContext(Dispatchers.IO) {
            ApiCallHandler(activity, activity, params).run()
        }
        // Any other code takes the refresh path, including codes that ApiCallHandler already
        // handled and failed calls.
        if(res.code == 1){
            withContext(Dispatchers.Main) {
                activity.updateBargainButtonTask(activity)
            }
        }
        else{
            withContext(Dispatchers.Main) {
                activity.refreshBargainStateTask(activity)
            }
        }
    }

}
