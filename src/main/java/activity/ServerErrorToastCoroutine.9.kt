/*
 * Writes the fixed text "server error" to the debug log through CommonUtils.
 */
package activity

import utils.CommonUtils

suspend fun ServerErrorToastCoroutine() {
    CommonUtils.logDebug("server error")
}
