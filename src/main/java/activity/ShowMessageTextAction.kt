/*
 * Logs the given message through the shared debug logger.
 */
package activity

import utils.CommonUtils

internal suspend fun ShowMessageTextAction(msg: String) {
    CommonUtils.logDebug(msg)
}
