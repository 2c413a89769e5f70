/*
 * Only writes the message to the debug log; nothing is shown on screen.
 */
package activity

import utils.CommonUtils

suspend fun TrsFirmBargainActivity.showToastTask(message: String) {
    CommonUtils.logDebug(message)
}
