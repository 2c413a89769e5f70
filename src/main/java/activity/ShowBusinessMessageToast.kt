/*
 * Sends the given business message to CommonUtils.logDebug and does nothing else.
 */
package activity

import utils.CommonUtils

internal fun showBusinessMessageToast(message: String) {
    CommonUtils.logDebug(message)
}
