/*
 * Sends the given authorization message to CommonUtils.logDebug and does nothing else.
 */
package activity

import utils.CommonUtils

internal fun showAuthMessageToast(message: String) {
    CommonUtils.logDebug(message)
}
