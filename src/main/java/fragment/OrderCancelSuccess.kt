/*
 * After a cancellation succeeds, closes the dialog and popup, logs a message, and reloads the
 * asset info and page list.
 */
package fragment

import com.meldatro.R
import utils.CommonUtils

suspend fun orderCancelSuccess(fragment: TradeTRSAccountFragment) {
    fragment.dismissProgressDialog()
    fragment.assetPopWindow.dismiss()
    CommonUtils.logDebug(CommonUtils.getString(fragment.context, R.string.C1))
    fragment.loadAssetInfo()
    fragment.loadPageList()
}
