/*
 * Wraps one fixed message so that calling the object logs it through CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

class LogDebugLambda(
    private val message: String,
) {
    operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
