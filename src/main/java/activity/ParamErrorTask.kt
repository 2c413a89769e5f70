/*
 * Passes the fixed text "param error" to CommonUtils.logDebug and takes no input.
 */
package activity

import utils.CommonUtils

class ParamErrorTask {
    fun run() {
        CommonUtils.logDebug("param error")
    }
}
