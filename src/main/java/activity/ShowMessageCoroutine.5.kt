/*
 * Forwards the message for unlisted error codes to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

fun MainActivity.showMessage(msg: String) {
    CommonUtils.logDebug(msg)
}
