/*
 * Logs the fixed text "param error" at debug level when invoked.
 */
package activity

import utils.CommonUtils

class ShowParamErrorAction {
    suspend operator fun invoke() {
        CommonUtils.logDebug("param error")
    }
}
