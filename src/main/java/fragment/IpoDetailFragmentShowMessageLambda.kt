/*
 * Sends the given message to the debug log instead of displaying it.
 */
package fragment

import utils.CommonUtils

internal suspend fun IpoDetailFragment.ShowMessageLambda(msg: String) {
    CommonUtils.logDebug(msg)
}
