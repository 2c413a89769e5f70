/*
 * Sends the given message to the debug log for this activity.
 */
package activity

import utils.CommonUtils

fun TrsFirmBargainActivity.logDebugMessage(message: String) {
    CommonUtils.logDebug(message)
}
