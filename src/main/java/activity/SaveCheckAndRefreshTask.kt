package activity

import app.UserCache
import com.meldatro.R
import utils.CommonUtils

/**
 * Saves the password check as passed for this account before the popup is reset and hidden.
 */
fun saveCheckAndRefreshTask(activity: TrsFirmBargainActivity) {
    UserCache.saveTrsAccountPwdCheck(activity.getAccountNo(), true)
    activity.tradePassWindow.value.reset()
    activity.tradePassWindow.value.hide()
    // Direction 1 takes the first text and background pair; any other value takes the second.
    if (TrsFirmBargainActivity.getDirection(activity) == 1) {
        TrsFirmBargainActivity.bindingOf(activity).tvConfirm.text = CommonUtils.getString(activity, R.string.Ke)
        TrsFirmBargainActivity.bindingOf(activity).tvConfirm.background = CommonUtils.getDrawable2(activity, R.drawable.K4)
    } else {
        TrsFirmBargainActivity.bindingOf(activity).tvConfirm.text = CommonUtils.getString(activity, R.string.Fd)
        TrsFirmBargainActivity.bindingOf(activity).tvConfirm.background = CommonUtils.getDrawable2(activity, R.drawable.R4)
    }
}
