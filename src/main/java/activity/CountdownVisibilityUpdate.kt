/*
 * Applies a request result to LoginTRSCounterActivity's send-code UI: code 1 starts the countdown,
 * and any other code finishes and cancels it. Both paths hide the progress bar.
 */
package activity

import android.view.View
import bean.HttpResult

class CountdownVisibilityUpdate(
    private val result: HttpResult<Any>,
    private val activity: LoginTRSCounterActivity
) {
     suspend operator fun invoke() {
         if (result.code == 1) {
             activity.countDownTimer.start()
             activity.progressBar.visibility = View.GONE
             activity.sendCodeView.visibility = View.VISIBLE
         } else {
             // onFinish is called directly because cancel alone does not run it.
             activity.countDownTimer.onFinish()
             activity.countDownTimer.cancel()
             activity.progressBar.visibility = View.GONE
             activity.sendCodeView.visibility = View.VISIBLE
         }
     }
}
