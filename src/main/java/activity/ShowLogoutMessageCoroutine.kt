/*
 * Passes the logout message to CommonUtils.logDebug and does nothing else.
 */
package activity

import utils.CommonUtils

suspend fun ShowLogoutMessageCoroutine(message: String) {
    CommonUtils.logDebug(message)
}
