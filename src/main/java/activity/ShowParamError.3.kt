/*
 * Writes a fixed "param error" debug log line when invoked and does nothing else.
 */
package activity

import utils.CommonUtils

class ShowParamError {
    operator fun invoke() {
        CommonUtils.logDebug("param error")
    }
}
