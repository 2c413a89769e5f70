/*
 * Works the same as ErrorToastTask: it hands the given message to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

class ToastTask(private val msg: String) {
    fun run() {
        CommonUtils.logDebug(msg)
    }
}
