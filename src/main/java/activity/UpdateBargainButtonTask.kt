/*
 * Marks the trade password as checked in UserCache and closes and clears the password window. It
 * then sets the submit button's text and background according to direction.
 */
package activity

import app.UserCache

import com.meldatro.R

import utils.CommonUtils

suspend fun TrsFirmBargainActivity.updateBargainButtonTask(activity: TrsFirmBargainActivity) {

        UserCache.setCheckTradePass(true)
        tradePassWindow.value.dismiss()
        tradePassWindow.value.clearInput()
        // Direction 1 gets one label and drawable; any other value, including 0, falls through to
        // the second pair.
        when (direction) {
            1 -> {
                getBindingView().submitButton.text = CommonUtils.getString(activity, R.string.Ke)
                getBindingView().submitButton.background = CommonUtils.getDrawable2(activity, R.drawable.K4)
            }
            else -> {
                getBindingView().submitButton.text = CommonUtils.getString(activity, R.string.Fd)
                getBindingView().submitButton.background = CommonUtils.getDrawable2(activity, R.drawable.R4)
            }
        }
}
