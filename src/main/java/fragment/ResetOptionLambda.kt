package fragment

import com.meldatro.R
import utils.CommonUtils
import utils.FormatUtils

internal class ResetOptionLambda(private val fragment: TradeFragment3) {
    operator fun invoke() {
        // The dialog is dismissed before the reset styling and message.
        fragment.dismissProgressDialog()
        fragment.market.tagView.background = CommonUtils.getDrawable2(fragment.type, R.drawable.option_reset_background)
        fragment.market.nameView.setTextColor(CommonUtils.getSkinColor(fragment.type, R.color.option_reset_text))
        // Skipped when stockDetailsOf returns null. The styling and message still apply.
        stockDetailsOf(fragment)?.optionId = "0"
        FormatUtils.showMessage(
            CommonUtils.getString(
                fragment.type,
                R.string.option_reset_message
            )
        )
    }
}
