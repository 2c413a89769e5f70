/*
 * Passes the fixed text "param error" to CommonUtils.logDebug when executed.
 */
package activity

import utils.CommonUtils

internal class ParamErrorToast {
    suspend fun execute() {
        CommonUtils.logDebug("param error")
    }
}
