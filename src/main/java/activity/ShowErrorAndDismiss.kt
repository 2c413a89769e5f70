/*
 * Hides the progress dialog, toasts a fixed string resource, then calls postTradeSuccess whatever
 * the activity's market is.
 */
package activity

import com.meldatro.R
import utils.CommonUtils
import utils.ToastHelper

suspend fun showErrorAndDismiss(activity: TrsFirmBargainActivity) {
    activity.dismissProgressDialog()
    ToastHelper.show(CommonUtils.getString(activity, R.string.Dq))
    if ("HKEX" == activity.market) {

    } else if ("US" == activity.market) {

    }
    activity.postTradeSuccess()
}
