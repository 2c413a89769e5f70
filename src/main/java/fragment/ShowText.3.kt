package fragment

import utils.CommonUtils

/**
 * The message is fixed at construction; invoke only logs it.
 */
class ShowText(private val msg: String) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(msg)
    }
}
