/*
 * Passes the given message to CommonUtils.logDebug, with no other effect.
 */
package activity

import utils.CommonUtils

fun ShowErrorMessage(msg: String) {
    CommonUtils.logDebug(msg)
}
