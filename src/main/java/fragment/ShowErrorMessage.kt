/*
 * Passes the given message to CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

class ShowErrorMessage(private val msg: String) {
    fun run() {
        CommonUtils.logDebug(msg)
    }
}
