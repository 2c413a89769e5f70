/*
 * Logs a fixed server-error text through the shared debug logger.
 */
package activity

import utils.CommonUtils

private fun LogServerError() {
    CommonUtils.logDebug("server error")
}
