/*
 * Forwards a possibly null message unchanged to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

fun logDebugMessage(message: String?) {
    CommonUtils.logDebug(message)
}
