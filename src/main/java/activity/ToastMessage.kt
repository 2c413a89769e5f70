/*
 * Passes a message string straight to CommonUtils.logDebug with no other handling.
 */
package activity

import utils.CommonUtils

fun ToastMessage(msg: String) {
    CommonUtils.logDebug(msg)
}
