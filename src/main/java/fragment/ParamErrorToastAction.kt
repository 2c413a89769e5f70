/*
 * Writes a debug log line when invoked and shows nothing on screen.
 */
package fragment

import utils.CommonUtils

class ParamErrorToastAction {
    suspend operator fun invoke() {
        CommonUtils.logDebug("param error")
    }
}
