/*
 * Logs a fixed server-error debug message and takes no other action.
 */
package activity

import utils.CommonUtils

fun serverErrorTask() {
    CommonUtils.logDebug("server error")
}
