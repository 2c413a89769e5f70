/*
 * Logs the given string unchanged through CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

suspend fun ShowStringMessageCoroutine(msg: String) {
    CommonUtils.logDebug(msg)
}
