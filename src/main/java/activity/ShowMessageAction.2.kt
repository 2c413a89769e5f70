/*
 * Writes the given message to the debug log through AppUtils.
 */
package activity

import utils.AppUtils

class ShowMessageAction(private val msg: String) {
    suspend fun execute() {
        AppUtils.logDebug(msg)
    }
}
