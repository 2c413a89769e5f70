/*
 * Forwards the given message to the debug log and does nothing more.
 */
package activity

import utils.CommonUtils

suspend fun showMessageCoroutine(msg: String) {
    // 调用 logDebug
    CommonUtils.logDebug(msg)
}
