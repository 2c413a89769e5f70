/*
 * Logs the fixed text "server error" through the shared debug logger.
 */
package activity

import utils.CommonUtils

internal suspend fun ShowServerErrorAction() {
    CommonUtils.logDebug("server error")
}
