package activity

import app.UserCache

import com.meldatro.R

import utils.CommonUtils

suspend fun TrsFirmBargainActivity.updateBargainButtonTask(activity: TrsFirmBargainActivity) {

        // Marks the trade password as checked, then closes the popup and clears its input.
        UserCache.setCheckTradePass(true)
        tradePassPopWindow.dismiss()
        tradePassPopWindow.clearInput()
        // A direction2 of 1 selects the first label and background pair. Any other value selects
        // the second.
        when (direction2) {
            1 -> {
                binding.confirmButton1.text = CommonUtils.getString(activity, R.string.Ke)
                binding.confirmButton1.background = CommonUtils.getDrawable2(activity, R.drawable.K4)
            }
            else -> {
                binding.confirmButton1.text = CommonUtils.getString(activity, R.string.Fd)
                binding.confirmButton1.background = CommonUtils.getDrawable2(activity, R.drawable.R4)
            }
        }
}
