package fragment

import utils.CommonUtils

/**
 * Takes no input, so every call logs the same fixed text.
 */
class ShowServerErrorCoroutine {
    suspend operator fun invoke() {
        CommonUtils.logDebug("server error")
    }
}
