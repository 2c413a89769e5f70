/*
 * Logs the message given at construction through CommonUtils.logDebug on each invoke.
 */
package activity

import utils.CommonUtils

internal class ShowStringMessage(
    private val message: String,
) {
    fun invoke() {
        CommonUtils.logDebug(message)
    }
}
