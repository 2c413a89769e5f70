/*
 * Writes the given text to the debug log through AppUtils.
 */
package activity

import utils.AppUtils

class ShowTextAction(private val text: String) {
    suspend fun execute() {
        AppUtils.logDebug(text)
    }
}
