/*
 * Invoking it passes the message given at construction to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

class ErrorMessageHandler(
    private val msg: String
) {

    operator fun invoke() = CommonUtils.logDebug(msg)
}
