/*
 * Logs a fixed "param error" line, used for result code 400.
 */
package activity

import utils.CommonUtils

fun AddWarnActivity.showParamErrorCoroutine() {
    CommonUtils.logDebug("param error")
}
