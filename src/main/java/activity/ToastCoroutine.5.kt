package activity

import utils.CommonUtils

class ToastCoroutine(
    private val message: String
) {
    /**
     * Despite the name, the message is only logged through CommonUtils.logDebug.
     */
    suspend operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
