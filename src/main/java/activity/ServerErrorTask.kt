/*
 * Passes the fixed text "server error" to CommonUtils.logDebug and takes no input.
 */
package activity

import utils.CommonUtils

class ServerErrorTask {
    fun run() {
        CommonUtils.logDebug("server error")
    }
}
