/*
 * Passes the caller's message unchanged to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

class ShowMessageToast(private val msg: String) {
    fun run() {
        CommonUtils.logDebug(msg)
    }
}
