/*
 * Callback that closes the fragment's progress dialog, logs a string resource through CommonUtils,
 * then reloads the fragment's asset info.
 */
package fragment

import com.meldatro.R

import utils.CommonUtils

class DismissAndToastLambda(private val fragment: SimulateAssetFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissProgressDialog()
        CommonUtils.logDebug(CommonUtils.getString(fragment.getMContext(), R.string.tv))
        fragment.loadAssetInfo()
    }
}
