/*
 * When invoked, writes the given message to the debug log through CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

class MessageAction(private val message: String) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
