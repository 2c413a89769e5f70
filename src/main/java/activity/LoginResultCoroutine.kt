package activity

import bean.HttpResult
import bean.LoginBean
import com.meldatro.R
import utils.CommonUtils

internal fun LoginResultCoroutine(
    activity: LoginActivity,
    result: HttpResult<LoginBean>,
) {
    // Restores the button and layout so the user can try again.
    LoginActivity.getBindingOf(activity).loginButton.backToStart()
    LoginActivity.getBindingOf(activity).loginLayout.isEnabled = true
    LoginActivity.getBindingOf(activity).loginButton.isEnabled = true

    // Only these codes show a popup; any other code just resets the controls.
    if (result.code == 1010109 ||
        result.code == 1010110
    ) {
        LoginActivity.getIKnowPopWindowOf(activity)
            .setNoticeText(
                CommonUtils.getString(activity, R.string.Vq),
                result.msg ?: "",
                "",
            )
        LoginActivity.getIKnowPopWindowOf(activity).show()
    } else if (result.code == 1010602) {
        LoginActivity.getLogoffPopWindowOf(activity)
            .setMessage(result.msg)
        LoginActivity.getLogoffPopWindowOf(activity).show()
    }
}
