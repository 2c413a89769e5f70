/*
 * Writes the given message to the debug log through CommonUtils.
 */
package fragment

import utils.CommonUtils

class ShowLogoutMessageLambda(private val msg: String) {
    operator fun invoke() {
        CommonUtils.logDebug(msg)
    }
}
