/*
 * Saves the response's userinfo to UserCache, passing null when data is missing, then finishes the
 * activity.
 */
package activity

import app.UserCache
import bean.HttpResult
import bean.LoginBean

fun saveUserAndFinish(httpResult: HttpResult<LoginBean>, activity: SMSCodeActivity) {
    // 保存账户
    UserCache.saveUser(httpResult.data?.userinfo)
    activity.finish()
}
