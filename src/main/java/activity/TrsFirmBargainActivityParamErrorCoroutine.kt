/*
 * Logs the fixed text "param error" through CommonUtils.logDebug and does nothing else.
 */
package activity

import utils.CommonUtils

internal suspend fun TrsFirmBargainActivity.ParamErrorCoroutine() {
    CommonUtils.logDebug("param error")
}
