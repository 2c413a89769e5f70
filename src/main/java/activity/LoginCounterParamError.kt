package activity

import utils.CommonUtils

/**
 * Shows the param error message.
 */
internal class LoginCounterParamError {
    /**
     * Logs a fixed text; nothing about the request is included.
     */
    suspend fun execute() {
        CommonUtils.logDebug("param error")
    }
}
