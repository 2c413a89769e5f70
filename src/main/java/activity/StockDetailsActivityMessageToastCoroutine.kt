/*
 * Logs the given message string as debug output when invoked.
 */
package activity

import utils.CommonUtils

internal class MessageToastCoroutine(
    private val msg: String,
) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(msg)
    }
}
