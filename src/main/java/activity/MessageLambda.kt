package activity

import utils.CommonUtils

/** Reports a result message for unhandled result codes. */
class MessageLambda(private val message: String) {
    /**
     * ApiCallLambda passes only non-null messages and skips the call otherwise.
     */
    suspend operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
