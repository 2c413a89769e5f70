package fragment

import utils.CommonUtils

/**
 * Logs fixed text at debug level for code 500 results.
 */
internal suspend fun serverErrorToast() {
    CommonUtils.logDebug("server error")
}
