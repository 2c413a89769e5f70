/*
 * Closes the fragment's progress dialog, logs a string resource, then reloads asset info through
 * the fragment.
 */
package fragment

import com.meldatro.R
import utils.CommonUtils

class DismissAndFinish(private val fragment: SimulateAssetFragment) {
    suspend operator fun invoke() {
        fragment.dismissProgressDialog()
        CommonUtils.logDebug(CommonUtils.getString(fragment.getMContext(), R.string.A1))
        fragment.loadAssetInfo()
    }
}
