/*
 * Hands the given message to CommonUtils.logDebug and does nothing else.
 */
package activity

import utils.CommonUtils

class ErrorToastTask(private val msg: String) {
    fun run() {
        CommonUtils.logDebug(msg)
    }
}
