/*
 * Logs a fixed server-error message through CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

suspend fun showServerErrorCoroutine() {
    CommonUtils.logDebug("server error")
}
