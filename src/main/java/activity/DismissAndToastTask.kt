/*
 * Dismisses the activity's progress dialog, then hands the text of string resource Rx to
 * CommonUtils.logDebug.
 */
package activity

import com.meldatro.R
import utils.CommonUtils

internal class DismissAndToastTask(private val activity: SMSCodeActivity) {
    fun run() {
        activity.dismissProgressDialog()
        CommonUtils.logDebug(CommonUtils.getString(activity, R.string.Rx))
    }
}
