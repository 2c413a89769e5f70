/*
 * Closes the progress dialog, then, on non-null data, passes the token to the activity and
 * finishes it.
 */
package activity

import app.UserCache
import bean.HttpResult
import bean.TrsAccountLloginVerify
import com.orhanobut.hawk.Hawk

internal class TrsLoginSuccessHandler(private val activity: LoginTRSCounterActivity,
                                      private val result: HttpResult<TrsAccountLloginVerify>) {

    operator fun invoke(): Unit? {
        activity.dismissProgressDialog()
        // Null data leaves the activity open.
        return result.data?.let { data ->
            val isNotFastLogin = UserCache.getFastLoginCounter() != 2
            if (isNotFastLogin) Hawk.put("loginTrsCounterTime", System.currentTimeMillis())
            activity.cbLoginSuccess(data.token)
            activity.finish()
        }
    }
}
