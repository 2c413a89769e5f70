/*
 * Passes the given message string unchanged to the shared debug logger.
 */
package activity

import utils.CommonUtils

private fun LogMessage(message: String) {
    CommonUtils.logDebug(message)
}
