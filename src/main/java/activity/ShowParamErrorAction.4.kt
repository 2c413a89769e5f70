/*
 * Writes a fixed parameter-error text to the debug log.
 */
package activity

import utils.AppUtils

class ShowParamErrorAction {
    suspend fun execute() {
        AppUtils.logDebug("param error")
    }
}
