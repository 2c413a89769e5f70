package fragment

import utils.CommonUtils

class ShowMessageLambda(private val message: String) : () -> Unit {
    override fun invoke() {
        // The message is only passed to logDebug, nothing more.
        CommonUtils.logDebug(message)
    }
}
