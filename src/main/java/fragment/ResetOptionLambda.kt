/*
 * Puts the stock detail screen's option indicator back to its reset look after dismissing the
 * progress dialog, then shows the reset message.
 */
package fragment

import com.meldatro.R
import utils.CommonUtils
import utils.FormatUtils

internal class ResetOptionLambda(private val fragment: StockDetailFragment) {
    operator fun invoke() {
        fragment.dismissProgressDialog()
        fragment.getBindView().centerIcon.background = CommonUtils.getDrawable2(fragment.getMContext(), R.drawable.option_reset_background)
        fragment.getBindView().textThree.setTextColor(CommonUtils.getSkinColor(fragment.getMContext(), R.color.option_reset_text))
        // Skipped silently when stockDetails is null; the message below still shows.
        fragment.stockDetails?.optionId = "0"
        FormatUtils.showMessage(
            CommonUtils.getString(
                fragment.getMContext(),
                R.string.option_reset_message
            )
        )
    }
}
