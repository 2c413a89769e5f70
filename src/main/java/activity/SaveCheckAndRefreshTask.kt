/*
 * Records the account's password check as passed in UserCache, then clears and dismisses the trade
 * password window. It then restyles the submit button according to the activity's direction.
 */
package activity

import app.UserCache
import com.meldatro.R
import utils.CommonUtils

fun saveCheckAndRefreshTask(activity: TrsFirmBargainActivity) {
    UserCache.saveTrsAccountPwdCheck(activity.getAccountNo(), true)
    activity.tradePassWindow.value.clearInput()
    activity.tradePassWindow.value.dismiss()
    // Direction 1 gets the Ke text and the K4 background; any other value gets Fd and R4.
    if (activity.direction == 1) {
        activity.getBindingView().submitButton.text = CommonUtils.getString(activity, R.string.Ke)
        activity.getBindingView().submitButton.background = CommonUtils.getDrawable2(activity, R.drawable.K4)
    } else {
        activity.getBindingView().submitButton.text = CommonUtils.getString(activity, R.string.Fd)
        activity.getBindingView().submitButton.background = CommonUtils.getDrawable2(activity, R.drawable.R4)
    }
}
