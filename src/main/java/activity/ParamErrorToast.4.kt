/*
 * Passes the fixed text "param error" to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

suspend fun paramErrorToast() {
    CommonUtils.logDebug("param error")
}
