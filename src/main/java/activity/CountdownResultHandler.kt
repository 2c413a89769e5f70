/*
 * Handles an SMS-code request result: code 1 closes the progress dialog and starts the countdown
 * timer, and any other code finishes and cancels it.
 */
package activity

import bean.HttpResult

internal fun SMSCodeActivity.CountdownResultHandler(result: HttpResult<*>, baseActivity: SMSCodeActivity) {
    when (result.code) {
        1 -> {//成功
            baseActivity.dismissProgressDialog()
            baseActivity.countDownTimer.start()
        }

        else -> {
            baseActivity.dismissProgressDialog()
            baseActivity.countDownTimer.onFinish()
            baseActivity.countDownTimer.cancel()
        }
    }
}
