/*
 * Passes the message straight to CommonUtils.logDebug, as logoutWithMessage relies on.
 */
package activity

import utils.CommonUtils

suspend fun showMessage(message: String) {
    CommonUtils.logDebug(message)
}
