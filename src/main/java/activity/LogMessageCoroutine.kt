/*
 * Passes the message straight to CommonUtils.logDebug with no other work.
 */
package activity

import utils.CommonUtils

suspend fun LogMessage(message:String) {
    CommonUtils.logDebug(message)
}
