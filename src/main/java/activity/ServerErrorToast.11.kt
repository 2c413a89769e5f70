/*
 * Logs a fixed server error debug message each time run is called.
 */
package activity

import utils.CommonUtils

// res.code == 500
internal class ServerErrorToast {

    suspend fun run() {
        CommonUtils.logDebug("server error")
    }

}
