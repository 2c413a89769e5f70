package fragment

import utils.CommonUtils

/**
 * Logs the message it was built with each time it is invoked.
 */
class ShowMessage(private val message: String) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
