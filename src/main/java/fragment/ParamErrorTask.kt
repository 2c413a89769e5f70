/*
 * Logs a fixed "param error" debug line through CommonUtils; takes no input.
 */
package fragment

import utils.CommonUtils

suspend fun paramErrorTask() {
    CommonUtils.logDebug("param error")
}
