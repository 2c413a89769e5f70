/*
 * Passes the fixed text "param error" to CommonUtils.logDebug when invoked.
 */
package fragment

import utils.CommonUtils

class ShowParamErrorCoroutine {
    suspend operator fun invoke() {
        CommonUtils.logDebug("param error")
    }
}
