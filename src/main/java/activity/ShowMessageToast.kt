/*
 * Hands the message to CommonUtils.logDebug and takes no other action.
 */
package activity

import utils.CommonUtils

suspend fun ShowMessageToast(msg: String) {
    CommonUtils.logDebug(msg)
}
