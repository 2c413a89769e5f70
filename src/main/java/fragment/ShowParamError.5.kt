package fragment

import utils.CommonUtils

/**
 * Logs the fixed "param error" text and takes no input.
 */
class ShowParamError {
    suspend operator fun invoke() {
        CommonUtils.logDebug("param error")
    }
}
