/*
 * Handles a login result on the login screen by resetting the loading button and re-enabling the
 * form. For codes 1010109 and 1010110 it shows a notice popup with the message, and for 1010602 it
 * shows the logoff popup.
 */
package activity

import bean.HttpResult
import bean.LoginBean
import com.meldatro.R
import utils.CommonUtils

internal fun LoginResultCoroutine(
    activity: LoginActivity,
    result: HttpResult<LoginBean>,
) {
    activity.getBindingView().loadingView.backToStart()
    activity.getBindingView().formLayout.isEnabled = true
    activity.getBindingView().loadingView.isEnabled = true

    // Any other code gets no popup, only the control reset above.
    if (result.code == 1010109 ||
        result.code == 1010110
    ) {
        // A null message becomes an empty body so the notice still shows.
        activity.iKnowPopWindow
            .setNoticeText(
                CommonUtils.getString(activity, R.string.Vq),
                result.msg ?: "",
                "",
            )
        activity.iKnowPopWindow.showPopupWindow()
    } else if (result.code == 1010602) {
        activity.logoffPopWindow
            .setMessage(result.msg)
        activity.logoffPopWindow.showPopupWindow()
    }
}
