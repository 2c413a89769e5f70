/*
 * Logs the fixed text "param error" through CommonUtils.logDebug when invoked.
 */
package activity

import utils.CommonUtils

internal class ParamErrorToast {
    fun invoke() {
        CommonUtils.logDebug("param error")
    }
}
