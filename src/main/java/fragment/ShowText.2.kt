package fragment

import utils.CommonUtils

class ShowText(private val msg: String) {
    /**
     * Same as ShowLogoutMessage: the text only reaches CommonUtils.logDebug.
     */
    fun run() {
        CommonUtils.logDebug(msg)
    }
}
