package fragment

import utils.CommonUtils

class ShowMessageCoroutine(private val msg: String) {
    suspend operator fun invoke() {
        // Hands msg to CommonUtils.logDebug and does nothing else.
        CommonUtils.logDebug(msg)
    }
}
