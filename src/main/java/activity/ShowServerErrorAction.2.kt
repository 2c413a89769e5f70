/*
 * Logs a fixed server-error message at debug level when invoked.
 */
package activity

import utils.CommonUtils

internal class ShowServerErrorAction {

    operator fun invoke() {
        CommonUtils.logDebug("server error")
    }
}
