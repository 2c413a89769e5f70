/*
 * Holds a message and, when invoked, passes it to CommonUtils.logDebug.
 */
package fragment

import utils.CommonUtils

class ToastMessageLambda(private val msg: String) {
    operator fun invoke() {
        CommonUtils.logDebug(msg)
    }
}
