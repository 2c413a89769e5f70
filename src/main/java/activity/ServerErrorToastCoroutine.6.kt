/*
 * run logs the fixed text "server error" via CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

class ServerErrorToastCoroutine {
    
    fun run() {
        CommonUtils.logDebug("server error")
    }
}
