/*
 * Sends the given text to CommonUtils.logDebug for NewsListFragment.
 */
package fragment

import utils.CommonUtils

internal fun NewsListFragment.showTextToast(text: String) {
    CommonUtils.logDebug(text)
}
