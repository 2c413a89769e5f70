package activity

import utils.CommonUtils

class ToastCoroutine(
    private val message: String
) {
    /**
     * Shows the message as a toast through CommonUtils.logDebug.
     */
    suspend operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
