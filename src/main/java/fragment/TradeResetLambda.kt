/*
 * Resets the trade view: hides the progress dialog, restores the arrow drawable and text colour
 * from skin resources, sets optionId to "0", and shows a string resource as a message.
 */
package fragment

import com.meldatro.R
import utils.CommonUtils
import utils.FormatUtils

internal suspend fun IpoDetailFragment.TradeResetLambda() {
    dismissProgressDialog()
    getBindView().arrowImage.background = CommonUtils.getDrawable2(context, R.drawable.T9)
    getBindView().secondInfoText.setTextColor(
        CommonUtils.getSkinColor(
        context,
        R.color.qa
    )
    )
    stockDetails?.optionId = "0"
    FormatUtils.showMessage(
        CommonUtils.getString(
            context,
            R.string.zl
        )
    )
}
