/*
 * Logs the fixed text "param error" through the shared debug logger.
 */
package activity

import utils.CommonUtils

internal suspend fun ShowParamErrorAction() {
    CommonUtils.logDebug("param error")
}
