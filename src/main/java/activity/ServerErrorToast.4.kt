/*
 * Passes the fixed text "server error" to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

suspend fun serverErrorToast() {
    CommonUtils.logDebug("server error")
}
