package fragment

import utils.CommonUtils

class ShowMessageCoroutine(
    private val msg: String
) {
    suspend operator fun invoke() {
        // The message only goes to CommonUtils.logDebug here.
        CommonUtils.logDebug(msg)
    }
}
