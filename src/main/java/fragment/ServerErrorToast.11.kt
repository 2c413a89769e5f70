package fragment

import utils.CommonUtils

/**
 * Writes a fixed "server error" debug-log line and returns.
 */
private suspend fun ServerErrorToast() {
    CommonUtils.logDebug("server error")

}
