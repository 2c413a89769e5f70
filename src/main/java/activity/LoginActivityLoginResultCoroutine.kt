/*
 * Closes the login screen's progress dialog and drives its countdown timer according to the
 * request's result code.
 */
package activity

import bean.HttpResult

/*处理数据
* @Params:httpResult 网络请求后的数据流
* @Params:activity activity
* */
internal suspend fun LoginResultCoroutine(httpResult: HttpResult<Any>, activity: LoginActivity) {
    // Code 1 starts the countdown; any other code calls onFinish directly and then cancels the
    // timer.
    if (httpResult.code == 1) {
        activity.dismissProgressDialog()
        activity.countDownTimer.start()
    } else {
        activity.dismissProgressDialog()
        activity.countDownTimer.onFinish()
        activity.countDownTimer.cancel()
    }
}
