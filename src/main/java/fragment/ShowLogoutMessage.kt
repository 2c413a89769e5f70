/*
 * Writes the given message to the debug log through CommonUtils.
 */
package fragment

import utils.CommonUtils

class ShowLogoutMessage(private val msg: String) {
    fun run() {
        CommonUtils.logDebug(msg)
    }
}
