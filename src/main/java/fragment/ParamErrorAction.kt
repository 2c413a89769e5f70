/*
 * Logs a fixed debug line for a parameter error, nothing more.
 */
package fragment

import utils.CommonUtils

class ParamErrorAction {
    suspend operator fun invoke() = CommonUtils.logDebug("param error")
}
