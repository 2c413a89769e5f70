/*
 * On result code 1, starts the activity's countdown timer. Otherwise it runs the timer's onFinish
 * and then cancels it. Both paths hide the progress bar and show the resend view.
 */
package activity

import android.view.View
import bean.HttpResult

internal suspend fun countdownStateUpdater(result: HttpResult<Any>, activity: LoginCounterActivity) {
    if (result.code == 1) {
        activity.countDownTimer.start()
        activity.progressBar.visibility = View.GONE
        activity.resendView.visibility = View.VISIBLE
    } else {
        activity.countDownTimer.onFinish()
        activity.countDownTimer.cancel()
        activity.progressBar.visibility = View.GONE
        activity.resendView.visibility = View.VISIBLE
    }
}
