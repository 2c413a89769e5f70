/*
 * Invoking it hands the message it was built with to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

class ReloginLogger(
    private val msg: String
) {

    operator fun invoke() = CommonUtils.logDebug(msg)
}
