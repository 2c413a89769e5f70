package activity

import com.meldatro.R
import utils.CommonUtils

/**
 * Dismisses the progress dialog, refreshes the asset pop-window, shows the
 * success message and reloads the counters.
 */
internal fun DismissAndNotifyCoroutine(activity: TrsFirmBargainActivity) {
    // The dialog closes and the pop-window refreshes before the success message, then the counters
    // reload.
    activity.dismissProgressDialog()
    activity.assetPopWindow.value.update()
    CommonUtils.logDebug(CommonUtils.getString(activity.context, R.string.submit_success))
    activity.reloadData()
}
