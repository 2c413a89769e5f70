/*
 * Handles the login response on the login activity: it hides the progress dialog, then either asks
 * for an SMS second factor or completes the login and closes the screen.
 */
package activity

import app.UserCache
import bean.HttpResult
import bean.TrsAccountLoginResp
import com.orhanobut.hawk.Hawk

suspend fun ShowLoginResultCoroutine(activity: LoginTRSCounterActivity, result: HttpResult<TrsAccountLoginResp>) {

    activity.dismissProgressDialog()
    // When data is null, nothing happens beyond dismissing the dialog.
    if (result.data != null) {
        if (result.data != null && result.data!!.isNeedSmsCheck) {
            // The 2FA dialog is filled and shown only if it isn't already showing, so a repeated
            // result doesn't clear its input.
            if (!activity.m2FADialog.isShowing) {
                activity.titleView.setText(activity.getBindingView().accountInput.mobile)

                activity.inputView.setText("")
                if (!activity.m2FADialog.isShowing) {
                    activity.isDialog2FALoginAgain = true
                    activity.m2FADialog.show()
                }
            }
        } else {
            // On success the finger password wrong-count is set to 5, and the login time is saved
            // unless the fast-login counter is 2.
            UserCache.saveFingerPasswordWrongCount(5)
            if (UserCache.getFastLoginCounter() != 2) {
                Hawk.put("loginTrsCounterTime", System.currentTimeMillis())
            }

            val token = result.data!!.token
            activity.cbLoginSuccess(token)
            activity.finish()
        }
    }

}
