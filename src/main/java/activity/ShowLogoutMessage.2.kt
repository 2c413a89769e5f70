/*
 * Passes the logout message to CommonUtils.logDebug and does nothing more.
 */
package activity

import utils.CommonUtils

suspend fun showLogoutMessage(msg: String) {
    CommonUtils.logDebug(msg)
}
