/*
 * Uses the same debug-log path as logDebugMessage, forwarding straight to CommonUtils.
 */
package activity

import utils.CommonUtils

fun TrsFirmBargainActivity.logMessage(it: String) {
    CommonUtils.logDebug(it)
}
