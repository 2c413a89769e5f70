/*
 * Handles a login response. It dismisses progress, then either shows the 2FA dialog with the
 * account name and a cleared password, or records success and leaves the screen.
 */
package activity

import app.UserCache
import bean.HttpResult
import bean.UserCounterBean
import com.orhanobut.hawk.Hawk
import utils.ActivityUtils

fun LoginCounterNeed2FaCoroutine(
    activity: LoginCounterActivity,
    result: HttpResult<UserCounterBean>
) {
    activity.dismissProgressDialog()
    if (result.data?.isNeed2Fa == true) {
        if (!activity.m2FADialog.isShowing) {
            activity.subtitleView.text = UserCache.getAccount()
            activity.passwordInput.setText("")
            // dialogShowing is set before show so the activity knows the dialog is up.
            if (!activity.m2FADialog.isShowing) { activity.dialogShowing = true; activity.m2FADialog.show() }
        }
    } else {
        // The timestamp is not refreshed when the fast-login counter is 2.
        if (UserCache.getFastLoginCounter() != 2) Hawk.put("loginCounterTime", System.currentTimeMillis())
        activity.finishLoginSuccess()
        UserCache.saveFingerPasswordWrongCount(5)
        // A backCode of 401 or 402 returns to MainActivity instead of only finishing this screen.
        if (activity.backCode != 401 && activity.backCode != 402) {
            activity.finish()
        } else {
            ActivityUtils.backToActivity(MainActivity::class.java)
        }
    }
}
