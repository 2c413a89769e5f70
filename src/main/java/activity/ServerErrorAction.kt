/*
 * When invoked, writes the fixed text "server error" to the debug log through
 * CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

class ServerErrorAction() {
    suspend operator fun invoke() {
        CommonUtils.logDebug("server error")
    }
}
