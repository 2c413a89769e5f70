/*
 * Logs a fixed parameter-error message through the common debug logger.
 */
package base

import utils.CommonUtils

suspend fun logParamError() {
    CommonUtils.logDebug("param error")
}
