/*
 * Logs the given message at debug level through CommonUtils when invoked.
 */
package activity

import utils.CommonUtils

class ShowMessageToastAction(
    private val message: String,
) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
