/*
 * Logs a fixed parameter-error message through CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

suspend fun showParamErrorCoroutine() {
    CommonUtils.logDebug("param error")
}
