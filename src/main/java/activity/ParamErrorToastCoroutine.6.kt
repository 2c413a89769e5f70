/*
 * run logs the fixed text "param error" through CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

class ParamErrorToastCoroutine {
    
    fun run() {
        CommonUtils.logDebug("param error")
    }
}
