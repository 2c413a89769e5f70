package fragment

import utils.CommonUtils

internal class ShowMessageCoroutine(private val message: String) {

    suspend operator fun invoke() {
        // The message is only passed to CommonUtils.logDebug.
        CommonUtils.logDebug(message)
    }
}
