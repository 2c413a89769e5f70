/*
 * Passes the fixed text "server error" to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

class ServerErrorToast {
    fun run() {
        CommonUtils.logDebug("server error")
    }
}
