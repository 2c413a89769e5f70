package fragment

import utils.CommonUtils

suspend fun paramErrorToastCoroutine() {
    // Logs the fixed "param error" text through the debug logger.
    CommonUtils.logDebug("param error")
}
