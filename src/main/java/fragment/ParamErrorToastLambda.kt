package fragment

import utils.CommonUtils

/**
 * Logs fixed text at debug level for code 400 results.
 */
internal suspend fun paramErrorToast() {
    CommonUtils.logDebug("param error")
}
