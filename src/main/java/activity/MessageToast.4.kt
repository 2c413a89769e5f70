/*
 * Passes the given message to CommonUtils' debug logging.
 */
package activity

import utils.CommonUtils

fun MessageToast(message: String) {
    CommonUtils.logDebug(message)
}
