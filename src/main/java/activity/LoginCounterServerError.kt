package activity

import utils.CommonUtils

/**
 * Shows the server error message.
 */
internal class LoginCounterServerError {
    /**
     * Logs a fixed text; no server details or codes are included.
     */
    suspend fun execute() {
        CommonUtils.logDebug("server error")
    }
}
