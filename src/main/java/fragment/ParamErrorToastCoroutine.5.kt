package fragment

import utils.AppUtils

/**
 * Show the param error message.
 */
fun ParamErrorToastCoroutine() {
    // A fixed "param error" text goes to AppUtils.logDebug; nothing else runs.
    AppUtils.logDebug("param error")
}
