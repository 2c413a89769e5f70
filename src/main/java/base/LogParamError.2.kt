/*
 * Writes the fixed message "param error" through CommonUtils.logDebug.
 */
package base

import utils.CommonUtils

fun logParamError() {
    CommonUtils.logDebug("param error")
}
