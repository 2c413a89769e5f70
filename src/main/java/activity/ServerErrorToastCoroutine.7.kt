/*
 * Passes the fixed text "server error" to CommonUtils.logDebug and does nothing else.
 */
package activity

import utils.CommonUtils

fun showServerErrorToast() {
    CommonUtils.logDebug("server error")
}
