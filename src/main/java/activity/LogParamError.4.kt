/*
 * Logs a fixed parameter-error notice through the debug logger; takes no input.
 */
package activity

import utils.AppUtils

internal suspend fun logParamError() {
    AppUtils.logDebug("param error")
}
