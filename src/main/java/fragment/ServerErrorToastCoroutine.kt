package fragment

import utils.CommonUtils

suspend fun serverErrorToastCoroutine() {
    // Logs the fixed "server error" text through the debug logger.
    CommonUtils.logDebug("server error")
}
