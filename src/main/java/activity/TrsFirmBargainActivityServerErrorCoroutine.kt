/*
 * Logs the fixed text "server error" through CommonUtils.logDebug and does nothing else.
 */
package activity

import utils.CommonUtils

internal suspend fun TrsFirmBargainActivity.ServerErrorCoroutine() {
    CommonUtils.logDebug("server error")
}
