/*
 * Logs a fixed "server error" debug line through CommonUtils; takes no input.
 */
package fragment

import utils.CommonUtils

suspend fun serverErrorTask() {
    CommonUtils.logDebug("server error")
}
