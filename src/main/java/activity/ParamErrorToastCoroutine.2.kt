/*
 * Logs a fixed parameter-error message through the app's debug logger.
 */
package activity

import utils.AppUtils

class ParamErrorToastCoroutine {
    suspend fun run() {
        AppUtils.logDebug("param error")
    }
}
