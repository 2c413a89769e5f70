/*
 * Passes the given message to the debug logger unchanged.
 */
package fragment

import utils.CommonUtils

class ShowStringMessageAction(
    private val message: String
) {
    suspend operator fun invoke() = CommonUtils.logDebug(message)
}
