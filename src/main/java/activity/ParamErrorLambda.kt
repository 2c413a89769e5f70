/*
 * Logs a fixed parameter-error message through the common debug logger.
 */
package activity

import utils.CommonUtils

suspend fun ParamErrorLambda() {
    CommonUtils.logDebug("param error")
}
