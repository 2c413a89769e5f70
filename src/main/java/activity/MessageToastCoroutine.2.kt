/*
 * run hands the stored message to CommonUtils.logDebug, nothing more.
 */
package activity

import utils.CommonUtils

class MessageToastCoroutine(private val msg: String) {
    
    fun run() {
        CommonUtils.logDebug(msg)
    }
}
