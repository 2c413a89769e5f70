/*
 * Writes the fixed debug message "param error" through CommonUtils.logDebug when invoked.
 */
package activity

import utils.CommonUtils

internal class ParamErrorToastCoroutine {
    suspend operator fun invoke() {
        CommonUtils.logDebug("param error")
    }
}
