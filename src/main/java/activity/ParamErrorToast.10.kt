/*
 * Logs a fixed param error debug message each time run is called.
 */
package activity

import utils.CommonUtils

// res.code == 400
internal class ParamErrorToast {

    suspend fun run() {
        CommonUtils.logDebug("param error")
    }

}
