package fragment

import utils.CommonUtils

class ShowMessageAction(
    private val message: String
) {
    /**
     * Passes the message to CommonUtils.logDebug and does nothing else.
     */
    suspend operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
