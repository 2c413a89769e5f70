/*
 * Hands the message to CommonUtils.logDebug when execute is called.
 */
package activity

import utils.CommonUtils

/**
 * Shows the given message.
 */
internal class LoginCounterShowMessage(
    private val msg: String,
) {
    suspend fun execute() {
        CommonUtils.logDebug(msg)
    }
}
