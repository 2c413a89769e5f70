package fragment

import utils.AppUtils

/**
 * Show the server error message.
 */
fun ServerErrorToastCoroutine() {
    // A fixed "server error" text goes to AppUtils.logDebug; nothing else runs.
    AppUtils.logDebug("server error")
}
