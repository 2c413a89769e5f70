/*
 * Holds a message and passes it to CommonUtils.logDebug when invoked.
 */
package fragment

import utils.CommonUtils

class NestedShowMessageLambda(private val msg: String) {
    operator fun invoke() {
        CommonUtils.logDebug(msg)
    }
}
