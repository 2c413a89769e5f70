/*
 * Logs a fixed server-error message through the common debug logger.
 */
package activity

import utils.CommonUtils

suspend fun ServerErrorLambda() {
    CommonUtils.logDebug("server error")
}
