/*
 * When invoked, it passes the stored message to CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

class ShowToastCoroutine(
    private val message: String
) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
