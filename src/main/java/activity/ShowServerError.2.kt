package activity

import utils.AppUtils

/**
 * Reports a server error by passing fixed text to AppUtils.logDebug.
 */
fun ShowServerError() {
    AppUtils.logDebug("server error")
}
