/*
 * Logs the fixed debug message "server error" when invoked.
 */
package activity

import utils.CommonUtils

internal class ServerErrorToastCoroutine {
    suspend operator fun invoke() {
        CommonUtils.logDebug("server error")
    }
}
