/*
 * Forwards a caller-supplied message string unchanged to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

internal fun logMessage(msg: String) {
    CommonUtils.logDebug(msg)
}
