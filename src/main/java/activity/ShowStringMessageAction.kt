/*
 * Logs the supplied message string at debug level through CommonUtils.
 */
package activity

import utils.CommonUtils

class ShowStringMessageAction(
    private val message: String,
) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
