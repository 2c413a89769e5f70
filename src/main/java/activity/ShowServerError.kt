/*
 * Logs the fixed text "server error" through CommonUtils.logDebug and shows nothing to the user.
 */
package activity

import utils.CommonUtils

suspend fun MainActivity.ShowServerError() {
    CommonUtils.logDebug("server error")
}
