/*
 * Passes the fixed text "param error" to CommonUtils.logDebug and does nothing else.
 */
package activity

import utils.CommonUtils

fun showParamErrorToast() {
    CommonUtils.logDebug("param error")
}
