/*
 * Logs the fixed text "param error" through CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

suspend fun ShowParamErrorCoroutine() {
    CommonUtils.logDebug("param error")
}
