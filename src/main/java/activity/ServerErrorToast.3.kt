/*
 * Logs the fixed text "server error" through CommonUtils.logDebug when invoked.
 */
package activity

import utils.CommonUtils

internal class ServerErrorToast {
    fun invoke() {
        CommonUtils.logDebug("server error")
    }
}
