/*
 * Invoking it passes the fixed message "server error" to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

class ServerErrorHandler {

    operator fun invoke() = CommonUtils.logDebug("server error")
}
