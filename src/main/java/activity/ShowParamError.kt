/*
 * Logs the fixed text "param error" through CommonUtils.logDebug and shows nothing to the user.
 */
package activity

import utils.CommonUtils

suspend fun MainActivity.ShowParamError() {
    CommonUtils.logDebug("param error")
}
