/*
 * Logs a fixed "param error" debug message and does nothing else.
 */
package activity

import utils.CommonUtils

internal class ShowParamErrorLambda {
    suspend fun invoke() {
        CommonUtils.logDebug("param error")
    }
}
