/*
 * Logs the given text message at debug level when invoked.
 */
package activity

import utils.CommonUtils

internal class ShowTextMessageAction(private val message: String) {

    operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
