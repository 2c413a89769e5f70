/*
 * Both suspending functions only pass the message to the debug log.
 */
package fragment

import utils.CommonUtils

suspend fun ToastMessage(msg: String) {
    CommonUtils.logDebug(msg)
}

suspend fun toastMessage(msg: String) {
    CommonUtils.logDebug(msg)
}
