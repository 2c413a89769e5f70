package activity

import android.view.View
import bean.HttpResult

internal suspend fun countdownStateUpdater(result: HttpResult<Any>, activity: LoginCounterActivity) {
    if (result.code == 1) {
        countDownTimerOf(activity).start()
        progressBarOf(activity).visibility = View.GONE
        resendViewOf(activity).visibility = View.VISIBLE
    } else {
        // On failure, onFinish runs at once before cancel stops the timer. Both branches hide the
        // progress bar and show the resend view.
        countDownTimerOf(activity).onFinish()
        countDownTimerOf(activity).cancel()
        progressBarOf(activity).visibility = View.GONE
        resendViewOf(activity).visibility = View.VISIBLE
    }
}
