package fragment

import utils.CommonUtils

/**
 * Logs the text given at construction every time it is invoked.
 */
class ShowText(private val text: String) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(text)
    }
}
