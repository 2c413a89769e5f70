/*
 * Logs the fixed text "param error" through CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

internal fun logParamError() {
    CommonUtils.logDebug("param error")
}
