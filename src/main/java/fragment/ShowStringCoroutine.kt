/*
 * Writes the given message to the debug log through CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

class ShowStringCoroutine(
    private val message: String,
) {

    suspend operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
