/*
 * Logs the fixed text "server error" at debug level when invoked.
 */
package activity

import utils.CommonUtils

class ShowServerErrorAction {
    suspend operator fun invoke() {
        CommonUtils.logDebug("server error")
    }
}
