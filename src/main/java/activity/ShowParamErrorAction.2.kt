/*
 * Logs a fixed parameter-error message at debug level when invoked.
 */
package activity

import utils.CommonUtils

internal class ShowParamErrorAction {

    operator fun invoke() {
        CommonUtils.logDebug("param error")
    }
}
