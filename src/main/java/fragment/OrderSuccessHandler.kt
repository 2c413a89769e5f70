/*
 * After a successful order request, closes the dialog and asset window, logs a message, and
 * reloads the account asset and trade records.
 */
package fragment

import com.meldatro.R
import utils.CommonUtils

internal fun PortfolioFragment.handleOrderSuccess() {
    dismissProgressDialog()
    assetWindow.dismiss()
    CommonUtils.logDebug(CommonUtils.getString(getMContext(), R.string.C1))
    loadAccountAsset()
    loadTradeRecords()
}
