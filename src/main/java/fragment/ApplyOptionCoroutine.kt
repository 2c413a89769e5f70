/*
 * Applies the outcome of an option request to a stock detail screen. The progress dialog is always
 * dismissed, and only code 1 stores the option id, restyles the center icon and a text, and shows
 * a message.
 */
package fragment

import bean.AddOptionBean
import bean.HttpResult
import com.meldatro.R
import utils.CommonUtils
import utils.FormatUtils

/**
 * 申请期权处理
 */
class ApplyOptionCoroutine(
    private val fragment: StockDetailFragment,
    private val result: HttpResult<AddOptionBean>
) {
    suspend fun run() {
        fragment.dismissProgressDialog()
        if (result.code == 1) {
            val bean = fragment.stockDetails
            // A null or blank optionId from the server is stored as "0". When stockDetails is
            // null, nothing is stored, but the views are still restyled.
            bean?.optionId = if (result.data?.optionId.isNullOrBlank()) "0" else result.data!!.optionId
            with(fragment.getBindView()) {
                centerIcon.background = CommonUtils.getDrawable2(
                    fragment.getMContext(), R.drawable.X9
                )
                textThree.setTextColor(
                    CommonUtils.getSkinColor(fragment.getMContext(), R.color.V3)
                )
            }
            FormatUtils.showMessage(CommonUtils.getString(fragment.getMContext(), R.string.No))
        }
    }
}
