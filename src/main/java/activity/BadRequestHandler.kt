/*
 * Invoking it passes the fixed message "param error" to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

class BadRequestHandler {

    operator fun invoke() = CommonUtils.logDebug("param error")
}
