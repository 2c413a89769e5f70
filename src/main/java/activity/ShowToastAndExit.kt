/*
 * Hides the progress dialog, logs a string resource, then reloads the activity's data, in that
 * order.
 */
package activity

import com.meldatro.R
import utils.CommonUtils

internal suspend fun TrsFirmBargainActivity.ShowToastAndExit() {
    dismissProgressDialog()
    CommonUtils.logDebug(CommonUtils.getString(this, R.string.A6))
    reloadData()
}
