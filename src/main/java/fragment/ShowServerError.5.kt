package fragment

import utils.CommonUtils

/**
 * Logs the fixed "server error" text and takes no input.
 */
class ShowServerError {
    suspend operator fun invoke() {
        CommonUtils.logDebug("server error")
    }
}
