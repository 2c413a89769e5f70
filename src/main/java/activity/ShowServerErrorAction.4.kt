/*
 * Writes a fixed server-error text to the debug log.
 */
package activity

import utils.AppUtils

class ShowServerErrorAction {
    suspend fun execute() {
        AppUtils.logDebug("server error")
    }
}
