/*
 * Hides the progress dialog, logs a string resource, then reloads asset info through the fragment,
 * in that order.
 */
package fragment

import com.meldatro.R

import utils.CommonUtils

internal class DismissAndShowError(private val fragment: SimulateAssetFragment) {
    suspend fun invoke() {
        fragment.dismissProgressDialog()
        CommonUtils.logDebug(CommonUtils.getString(fragment.requireContext(),
            R.string.S2))
        fragment.loadAssetInfo()
    }
}
