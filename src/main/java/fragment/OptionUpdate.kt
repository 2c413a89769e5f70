/*
 * Handles an add-option reply by always dismissing the progress dialog. Only on code 1 does it
 * store the returned option id on the current stock, swap the right icon and text colour, and show
 * a message.
 */
package fragment

import bean.AddOptionBean
import bean.HttpResult
import com.meldatro.R
import utils.CommonUtils
import utils.FormatUtils

internal class OptionUpdate(private val fragment: StockQuoteFragment, private val result: HttpResult<AddOptionBean>) {
    fun run() {
        fragment.dismissProgressDialog()
        if (result.code == 1) {
            val stockBaseBean = fragment.stockDetails
            if (stockBaseBean != null) {
                // If the data or optionId is missing, the id falls back to "0".
                stockBaseBean.optionId = result.data?.optionId ?: "0"
            }
            fragment.getBindView().imageRight.background =
                CommonUtils.getDrawable2(fragment.getMContext(), R.drawable.X9)
            fragment.getBindView().textView96
                .setTextColor(CommonUtils.getSkinColor(fragment.getMContext(), R.color.V3))
            FormatUtils.showMessage(CommonUtils.getString(fragment.getMContext(), R.string.No))
        }
    }
}
