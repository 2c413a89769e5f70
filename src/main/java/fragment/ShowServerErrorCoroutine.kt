/*
 * Passes the fixed text "server error" to CommonUtils.logDebug when invoked.
 */
package fragment

import utils.CommonUtils

class ShowServerErrorCoroutine {
    suspend operator fun invoke() {
        CommonUtils.logDebug("server error")
    }
}
