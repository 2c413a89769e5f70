/*
 * Passes the fixed text "param error" to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

class ParamErrorToast {
    fun run() {
        CommonUtils.logDebug("param error")
    }
}
