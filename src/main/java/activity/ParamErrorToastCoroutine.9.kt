/*
 * Writes the fixed text "param error" to the debug log through CommonUtils.
 */
package activity

import utils.CommonUtils

suspend fun ParamErrorToastCoroutine() {
    CommonUtils.logDebug("param error")
}
