/*
 * Logs a fixed "server error" line, used for result code 500.
 */
package activity

import utils.CommonUtils

fun AddWarnActivity.showServerErrorCoroutine() {
    CommonUtils.logDebug("server error")
}
