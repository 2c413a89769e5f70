/*
 * Writes the fixed message "server error" through CommonUtils.logDebug.
 */
package base

import utils.CommonUtils

fun logServerError() {
    CommonUtils.logDebug("server error")
}
