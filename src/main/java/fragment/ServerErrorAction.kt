/*
 * Logs a fixed debug line for a server error, nothing more.
 */
package fragment

import utils.CommonUtils

class ServerErrorAction {
    suspend operator fun invoke() = CommonUtils.logDebug("server error")
}
