/*
 * Writes a fixed debug log line for a server error result.
 */
package activity

import utils.CommonUtils

fun serverErrorCoroutine() {
    CommonUtils.logDebug("server error")
}
