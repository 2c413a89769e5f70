/*
 * Logs the given logout message at debug level when invoked.
 */
package activity

import utils.CommonUtils

internal class ShowLogoutMessageAction(private val message: String) {

    operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
