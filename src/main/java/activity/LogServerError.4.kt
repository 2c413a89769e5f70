/*
 * Logs a fixed server-error notice through the debug logger; takes no input.
 */
package activity

import utils.AppUtils

internal suspend fun logServerError() {
    AppUtils.logDebug("server error")
}
