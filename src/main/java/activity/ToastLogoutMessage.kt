/*
 * Writes the logout message to the debug log before logout proceeds.
 */
package activity

import utils.CommonUtils

suspend fun SearchActivity.ToastLogoutMessage(msg: String) {
    CommonUtils.logDebug(msg)
}
