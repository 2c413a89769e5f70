/*
 * Hands the stored message to CommonUtils.logDebug on each execute call.
 */
package activity

import utils.CommonUtils

internal class LoginCounterShowString(
    private val msg: String,
) {
    suspend fun execute() {
        CommonUtils.logDebug(msg)
    }
}
