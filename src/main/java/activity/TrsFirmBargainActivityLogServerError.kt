/*
 * Logs the fixed text "server error" at debug level through CommonUtils.
 */
package activity

import utils.CommonUtils

fun TrsFirmBargainActivity.logServerError() {
    CommonUtils.logDebug("server error")
}
