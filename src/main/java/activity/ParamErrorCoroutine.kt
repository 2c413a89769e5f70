/*
 * Writes a fixed debug log line for a parameter error result.
 */
package activity

import utils.CommonUtils

fun paramErrorCoroutine() {
    CommonUtils.logDebug("param error")
}
